/*
 * Hands out quiz entries from a stored sequence, taking its front entry for each question and
 * refilling it from the quiz database when it is empty, by a rule chosen by the sequence type.
 * seqCounter counts refills, so the first pass can differ from later ones. save writes the
 * counter, the highest entry id and the remaining entry ids. load reads them back and adds entries
 * whose ids exceed the saved max-id.
 */
package app.quiz;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SequenceDeck extends QuizState
    {
    /**
     * Not written by save; the refill rule comes from the constructor argument.
     */
    public final transient SeqType seqType;


    /**
     * Entries still to be asked, front first; null before the first refill and after resetExtras.
     */
    public List<DataEntry>  sequence;
    /**
     * Number of refills so far: 1 during the first pass, and restored from seq-counter on load.
     */
    public int seqCounter;

    public enum SeqType
      {
      /**
       * The first pass runs in database order; afterwards questions are created with a null entry.
       */
      RANDOM_AFTER_FIRST_SEQUENCE,
      /**
       * The first pass runs in database order; later passes are shuffled while avoiding avoidSet.
       */
      RANDOM_ORDER_AFTER_FIRST_SEQUENCE,
      RANDOM_ORDER_INITIALLY,
      SAME_ORDER_ALWAYS
      }

    public SequenceDeck(final QuizInfo quizInfo, final SeqType seqType)
      {
      super(quizInfo);

      this.seqType = seqType;

      seqCounter = 0;
      }


    @Override
    public void load(final JSONObject jsonObject)
      {
      super.load(jsonObject);

      //--------------
      // Sequence counter

      int ival = jsonObject.optInt("seq-counter",0);
      // A negative stored counter is logged and treated as 0, as if no pass had begun.
      if (ival < 0)
        {
        AppUtils.logWarning("Bad sequence counter: %d",ival);
        ival = 0;
        }  // if (ival < 0)
      seqCounter = ival;

      //--------------
      // Sequence

      try
        {
        sequence = getDatabase().loadEntries(jsonObject.optJSONArray("sequence"));
        }
      catch (final JSONException je)
        {
        je.printStackTrace();
        AppUtils.logWarning("Bad sequence: %s",jsonObject.toString());
        sequence = null;
        }

      //-----------------------------------------------------------------
      // If some items have been added to the quiz database, append them to the sequence

      final int maxId = jsonObject.optInt("max-id",-1);
      final QuizDatabase quizDatabase = getDatabase();
      final List<DataEntry> newEntries = new ArrayList<>();
      // Without max-id, -1 is used, so every entry with an id of 0 or more counts as new.
      for (final DataEntry entry : quizDatabase.entries)
        {
        if (entry.entryId > maxId)
          {
          newEntries.add(entry);
          }  // if (entry.entryId > maxId)
        }  // for (final DataEntry entry : quizDatabase.entries)
      if (newEntries.isEmpty() == false)
        {
        if (sequence == null)
          {
          sequence = new ArrayList<>(newEntries);
          }  // if (sequence == null)
        else
          {
          // After the first pass, new entries go to the front and are asked next; during the first
          // pass they join the end.
          if (seqCounter > 1)
            {
            sequence.addAll(0,newEntries);
            }
          else
            {
            sequence.addAll(newEntries);
            }
          }
        }  // if (newEntries.isEmpty() == false)

      }  // public void load(final JSONObject jsonObject)


    @Override
    public void save(final JSONObject jsonObject) throws JSONException
      {
      super.save(jsonObject);

      jsonObject.put("seq-counter",seqCounter);

      final QuizDatabase quizDatabase = getDatabase();

      // Highest entry id, or -1 for an empty database; load compares entry ids against this value.
      int maxId = -1;
      for (final DataEntry entry : quizDatabase.entries)
        {
        if (entry.entryId > maxId)
          {
          maxId = entry.entryId;
          }  // if (entry.entryId > maxId)
        }  // for (final DataEntry entry : quizDatabase.entries)

      jsonObject.put("max-id",maxId);

      // A null sequence writes no sequence key at all.
      if (sequence != null)
        {
        jsonObject.put("sequence",AppUtils.entryIds(sequence));
        }  // if (sequence != null)

      }  // public void save(final JSONObject jsonObject) throws JSONException


    @Override
    public void resetExtras()
      {
      // Clearing both makes the next generateQuestion start a fresh first pass with a counter of
      // 1.
      seqCounter = 0;
      if (sequence != null)
        {
        sequence = null;
        }  // if (sequence != null)
      }  // public void resetExtras()


    @Override
    public Question generateQuestion(final boolean bSilent)
      {
      Question question;

      final QuizDatabase quizDatabase = getDatabase();

      if ((sequence == null) || sequence.isEmpty())
        {
        // Each refill increments the counter, so the first refill sets it to 1.
        seqCounter++;
        switch(seqType)
          {
          case RANDOM_AFTER_FIRST_SEQUENCE:
            if (seqCounter > 1)
              {
              // Holds the counter at 2 once past the first pass, so repeated empty refills do not
              // keep growing it.
              seqCounter = 2;
              }  // if (seqCounter > 1)
            else
              {
              sequence = quizDatabase.getEntries();
              }  // else [if (seqCounter > 1)]
            break;
          case RANDOM_ORDER_AFTER_FIRST_SEQUENCE:
            if (seqCounter > 1)
              {
              sequence = quizDatabase.shuffleAvoiding(avoidSet);
              }  // if (seqCounter > 1)
            else
              {
              sequence = quizDatabase.getEntries();
              }  // else [if (seqCounter > 1)]
            break;
          case RANDOM_ORDER_INITIALLY:
            sequence = quizDatabase.shuffleAvoiding(avoidSet);
            break;
          case SAME_ORDER_ALWAYS:
            sequence = quizDatabase.getEntries();
            break;
          default:
            AppUtils.logWarning("Unknown m_seqType == %s",seqType.toString());
            sequence = quizDatabase.getEntries();
            break;
          }
        }

      // For RANDOM_AFTER_FIRST_SEQUENCE past the first pass, the sequence is skipped and
      // createQuestion gets null.
      if ((seqCounter <= 1) || (seqType != SeqType.RANDOM_AFTER_FIRST_SEQUENCE))
        {
        if ((sequence != null) && (sequence.isEmpty() == false))
          {
          question = createQuestion(getChoiceCount(),sequence.get(0));
          // Removing the asked entry makes the next call take the following one.
          sequence.remove(0);
          return(question);
          }  // if ((sequence != null) && (sequence.isEmpty() == false))
        }  // if ((seqCounter <=1) || (seqType != SeqType.RANDOM_AFTER_FIRST_SEQUENCE))

      question = createQuestion(getChoiceCount(),null);

      return(question);
      }  // public Question generateQuestion(final boolean bSilent)

    }
