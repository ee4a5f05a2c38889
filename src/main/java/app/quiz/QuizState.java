/*
 * Holds the changing state of one quiz run on top of a QuizInfo. This covers the current and
 * previous question, progress and best progress, lives, time, and a window of recently used
 * entries that new questions avoid. Subclasses implement generateQuestion, and the subclasses here
 * call createQuestion for the work. createQuestion picks fields and entries, builds the matching
 * Question type, makes it current and pushes its entries into the window. advance counts progress
 * for the current question before generating the next one, and refresh resets when needed and
 * skips answered questions. load and save round-trip the state through JSON, and load clamps
 * values and drops saved questions that no longer fit the quiz's rules.
 */
package app.quiz;

import app.quiz.Question.QuestionKind;
import app.quiz.Question.QuestionOption;
import app.quiz.Question.QuestionType;
import app.quiz.model.ModeState;
import app.util.AppUtils;
import app.util.Predicate;
import app.util.RandomUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class QuizState extends ModeState<QuizInfo> {

    /** temporary lists used when selecting a question */
    public static final List<String> questionPool = new ArrayList<>();
    /**
     * The pools are static and shared by every instance; createQuestion clears them on entry, so
     * their contents matter only within one call.
     */
    public static final List<String> answerPool = new ArrayList<>();

    /**
     * The id counter is not saved; load rebuilds it from the ids of the saved questions.
     */
    public transient int nextQuestionId;
    /**
     * The window's size comes from recentCount, which QuizInfo already clipped to leave
     * choiceCount entries free.
     */
    public final EntryWindow avoidSet;

    public int progress;

    /** the highest progress reached so far */
    public int bestProgress;

    public int lives;

    public int time;

    public Question question;
    public Question prevQuestion;

    public boolean resetOnStart;


    public QuizState(QuizInfo info) {
        super(info);
        avoidSet = new EntryWindow(info.recentCount);
        // This runs the overridable resetExtras before subclass fields are initialized, which is
        // why RatingQuizState checks its map for null.
        resetKeepingBest();
    }

    @Override
    public void load(JSONObject json) {
        resetOnStart = json.optBoolean("reset-on-start", false);
        bestProgress = json.optInt("best-progress", 0);
        progress = json.optInt("progress", 0);
        lives = json.optInt("lives", 0);
        time = json.optInt("time", 0);

        // Clearing first means a missing "avoid-set" key leaves an empty window rather than the
        // old contents.
        avoidSet.clear();
        final JSONArray avoid = json.optJSONArray("avoid-set");
        if (avoid != null) {
            try {
                avoidSet.clear();
                // loadEntries resolves saved ids through the database and skips ids that no longer
                // exist, with a warning.
                avoidSet.refresh(getDatabase().loadEntries(avoid));
                avoidSet.trimToCapacity();
            } catch (JSONException ex) {
                ex.printStackTrace();
                avoidSet.clear();
            }
        }

        question = loadQuestion(json.optJSONObject("question"));
        prevQuestion = loadQuestion(json.optJSONObject("prev-question"));

        // The counter continues past both saved questions; for ids 7 and 9 it becomes 10, so new
        // questions never reuse either id.
        nextQuestionId = 0;
        if (question != null) {
            nextQuestionId = question.questionId + 1;
        }
        if (prevQuestion != null) {
            nextQuestionId = Math.max(nextQuestionId, prevQuestion.questionId + 1);
        }
        if (question != null && prevQuestion != null && question.questionId == prevQuestion.questionId) {
            // drop a duplicate of the current question
            prevQuestion = null;
        }

        // verify that saved state is valid
        lives = Math.max(0, Math.min(lives, getMaxLives()));
        // Lives are clamped to the range 0 to max and then refilled if empty. With max 3, a saved
        // 5 becomes 3 and a saved 0 also becomes 3.
        if (getMaxLives() > 0 && lives <= 0) {
            lives = getMaxLives();
        }
        // Best progress is clamped between zero and a fixed ceiling, with a warning when the
        // ceiling is hit.
        if (bestProgress < 0) {
            bestProgress = 0;
        } else if (bestProgress > 9997997) {
            AppUtils.logWarning("'%s': The best progress is too large: best = %d", modeInfo.name, bestProgress);
            bestProgress = 9997997;
        }
        if (progress < 0) {
            progress = 0;
        }
        // Progress may not exceed best progress, because advance raises best progress whenever
        // progress passes it.
        if (progress > bestProgress) {
            AppUtils.logWarning("'%s': Inconsistent progress: best = %d, progress = %d", modeInfo.name, bestProgress, progress);
            progress = bestProgress;
        }
        // With no time limit (0), any positive saved time is discarded here.
        if (time > modeInfo.timeLimit * 2) {
            AppUtils.logWarning("Total time is too large: %d", time);
            time = 0;
        }
    }

    @Override
    public void save(JSONObject json) throws JSONException {
        json.put("reset-on-start", resetOnStart);
        json.put("best-progress", bestProgress);
        json.put("progress", progress);
        json.put("lives", lives);
        // Time is written only when positive; load defaults a missing value to 0.
        if (time > 0) {
            json.put("time", time);
        }

        // Each optional part has its own try block, so a failure in one still lets the others be
        // written.
        if (!avoidSet.queue.isEmpty()) {
            try {
                json.put("avoid-set", AppUtils.entryIds(avoidSet.queue));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        if (question != null) {
            try {
                json.put("question", question.toJson(new JSONObject()));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        if (prevQuestion != null) {
            try {
                json.put("prev-question", prevQuestion.toJson(new JSONObject()));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    public final Question loadQuestion(JSONObject json) {
        if (json == null) {
            return null;
        }
        Question ret = null;
        QuizDatabase db = getDatabase();
        // The kind comes from the "class" code. When that code maps to no kind, the kind is
        // derived from the "type" code instead.
        QuestionKind qclass = QuestionKind.fromCode(json.optInt("class", -1));
        if (qclass == null) {
            final QuestionType qtype = QuestionType.fromCode(json.optInt("type", QuestionType.INVALID.code));
            // Types not listed leave qclass null, so the method returns null and the saved
            // question is discarded.
            switch (qtype) {
                case MULTIPLE_CHOICE:
                case FLASHCARD:
                    qclass = QuestionKind.BASE;
                    break;
                case LETTER_EASY:
                case LETTER_HARD:
                    qclass = QuestionKind.LETTERS;
                    break;
                case SEQUENTIAL_CHOICE:
                    qclass = QuestionKind.SEQ;
                    break;
            }
        }
        if (qclass != null) {
            try {
                switch (qclass) {
                    case BASE:
                        ret = new Question(db, json);
                        break;
                    case LETTERS:
                        ret = new LetterQuestion(db, json);
                        break;
                    case SEQ:
                        ret = new SequenceQuestion(db, json);
                        break;
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
                AppUtils.logWarning("Bad saved question: %s", json.toString());
                ret = null;
            }
        }
        if (ret == null) {
            return null;
        }

        // apply the quiz's options to the loaded question
        EnumSet<QuestionOption> set = EnumSet.copyOf(modeInfo.features);
        // Saved options are merged with the mode's current features, so features added to the mode
        // since saving apply too.
        ret.options.addAll(set);

        // matchesRules runs after the merge, so it sees the same options a freshly created
        // question would have.
        if (!ret.matchesRules(modeInfo)) {
            // ignore saved question, it's invalid
            AppUtils.logWarning("Bad question: %s", json.toString());
            return null;
        }

        return ret;
    }

    public abstract Question generateQuestion(boolean restart);

    /**
     * Subclass hook. It runs from resetKeepingBest, including during construction.
     */
    public void resetExtras() {}
    /**
     * The default does nothing; RatingQuizState uses it to adjust entry ratings.
     */
    public void recordAnswer(Question question, int delta) {}

    public int getGoal() {
        return modeInfo.questionCount;
    }

    public Question getCurrentQuestion() {
        // With no current question, advance counts no progress and generates with restart set to
        // true.
        return question != null ? question : advance();
    }

    public QuizDatabase getDatabase() {
        return modeInfo.database;
    }

    public int getMaxLives() {
        return modeInfo.maxLives;
    }

    public List<String> getQuestionFields() {
        return modeInfo.questionFields;
    }

    public int getChoiceCount() {
        return modeInfo.choiceCount;
    }

    public QuestionType getQuestionType() {
        return modeInfo.questionType;
    }

    public boolean needsReset() {
        // Timed quizzes (withLives) reset on every refresh, whether or not resetOnStart is set.
        return resetOnStart || usesLives();
    }

    public boolean usesLives() {
        return modeInfo.withLives;
    }

    public boolean hasGoal() {
        return getGoal() > 0;
    }

    /**
     * Counts progress for the current question, if there is one, and generates the next question.
     */
    public Question advance() {
        // restart is true only when no question exists yet, which tells generateQuestion that this
        // is the first question of a run.
        boolean restart = true;
        if (question != null) {
            restart = false;
            ++progress;
            if (progress > bestProgress) {
                bestProgress = progress;
            }
        }
        return generateQuestion(restart);
    }

    public void resetKeepingBest() {
        // setQuestion(null) moves the current question into prevQuestion, so prevQuestion is
        // cleared right after to drop both. bestProgress and the avoid window are left as they
        // are.
        resetExtras();
        setQuestion(null);
        prevQuestion = null;
        progress = 0;
        lives = getMaxLives();
        time = 0;
        resetOnStart = false;
    }

    /**
     * If needed, resets the quiz to the initial state and advances to the next question.
     */
    public void refresh() {
        if (needsReset()) {
            // resetKeepingBest also clears this flag; clearing it here first keeps it false even
            // if the reset path changes.
            resetOnStart = false;
            resetKeepingBest();
        }
        // After a reset the question is null, so the skip applies only when no reset happened.
        if (question != null && question.answered) {
            // skip an already answered question
            advance();
        }
    }

    public List<String> getAnswerFields() {
        return modeInfo.answerFields;
    }

    /** the whole quiz is completed */
    public boolean isComplete() {
        // Uses bestProgress, so the quiz stays complete after a resetKeepingBest clears progress.
        return hasGoal() && (bestProgress >= getGoal());
    }

    public boolean hasFeature(QuestionOption option) {
        return modeInfo.features.contains(option);
    }

    /** Returns the current or the previous question with the given id, or null. */
    public Question findQuestion(int questionId) {
        if (question != null && question.questionId == questionId) {
            return question;
        }
        if (prevQuestion != null && prevQuestion.questionId == questionId) {
            return prevQuestion;
        }
        return null;
    }

    @Override
    public void reset() {
        // Unlike resetKeepingBest, this also clears bestProgress, so isComplete becomes false
        // again.
        resetKeepingBest();
        bestProgress = 0;
    }

    public static String join(List<String> items) {
        // Despite its name, this returns one random element of items, or the empty string when
        // randomElement yields null.
        String ret = RandomUtil.randomElement(items);
        if (ret == null) {
            ret = "";
        }
        return ret;
    }

    public final Question createQuestion(int count, DataEntry firstEntry) {
        // A count of zero or less produces no question at all.
        if (count <= 0) {
            return null;
        }
        final List<String> qfields = getQuestionFields();
        final List<String> afields = getAnswerFields();

        final String[] fields;
        questionPool.clear();
        answerPool.clear();

        // With a first entry, only fields for which that entry has a non-zero value take part.
        // Without one, every configured field is a candidate.
        if (firstEntry != null) {
            for (String f : qfields) {
                if (firstEntry.lookupValue(f) == 0) {
                    // skip empty fields
                    continue;
                }
                questionPool.add(f);
            }
            for (String f : afields) {
                if (firstEntry.lookupValue(f) == 0) {
                    // skip empty fields
                    continue;
                }
                answerPool.add(f);
            }
        } else {
            questionPool.addAll(qfields);
            answerPool.addAll(afields);
        }

        // pick one field from the smaller pool first and keep it out of the other pool
        if (questionPool.size() >= answerPool.size()) {
            // The field is picked from the smaller pool and removed from the other, so it can't be
            // used for both roles. For example, question pool [a, b, c] and answer pool [b] give
            // answer b and a question field of a or c.
            String answerField = join(answerPool);
            questionPool.remove(answerField);
            fields = new String[]{join(questionPool), answerField};
        } else {
            String questionField = join(questionPool);
            answerPool.remove(questionField);
            fields = new String[]{questionField, join(answerPool)};
        }

        String qfield = fields[0];
        String afield = fields[1];
        // These fallbacks take the first configured field without checking the first entry's value
        // for it.
        if (afield.isEmpty()) {
            AppUtils.logWarning("cannot select answer field");
            if (getAnswerFields().isEmpty()) {
                return null;
            }
            afield = getAnswerFields().get(0);
        }
        if (qfield.isEmpty()) {
            AppUtils.logWarning("cannot select question field");
            if (getQuestionFields().isEmpty()) {
                return null;
            }
            qfield = getQuestionFields().get(0);
        }

        final ArrayList<DataEntry> entries = new ArrayList<>();
        if (firstEntry != null) {
            entries.add(firstEntry);
        }

        DataEntry entry;
        final Predicate<DataEntry> filter;
        // With a filter field that has a non-zero value in the first entry, only entries sharing
        // that value are drawn. Otherwise no filter applies.
        if (modeInfo.filterField != null && !modeInfo.filterField.isEmpty() && firstEntry != null) {
            final int filterValue = firstEntry.lookupValue(modeInfo.filterField);
            if (filterValue != 0) {
                filter = new Predicate<DataEntry>() {
                    @Override
                    public boolean test(DataEntry entry) {
                        return (entry.lookupValue(modeInfo.filterField) == filterValue);
                    }
                };
            } else {
                filter = null;
            }
        } else {
            filter = null;
        }

        // pick random entries, skipping recent ones and ones with already used field values
        final QuizDatabase db = getDatabase();
        final EntryWindow avoidSet = this.avoidSet;

        // This is the database's shared array, so the in-place shuffle persists between calls and
        // across states using the same database.
        final DataEntry[] entryArray = db.entryArray;
        // This is a partial Fisher-Yates shuffle running from the end. Each step swaps a random
        // index in 0..i into position i and examines it, stopping once count entries are
        // collected.
        for (int i = entryArray.length - 1; i >= 0 && entries.size() < count; --i) {
            final int j = RandomUtil.nextInt(0, i);
            entry = entryArray[j];
            // shuffle the entryArray in place while picking
            entryArray[j] = entryArray[i];
            entryArray[i] = entry;
            if (filter != null && !filter.test(entry)) {
                // skip this item
                continue;
            }
            // Checking conflicts against the entries already chosen also keeps firstEntry from
            // being picked twice, because its own field values match. Both fields are non-empty
            // here after the fallbacks.
            if (!avoidSet.lookup.contains(entry) && !db.conflictsWith(entry, entries, afield) && !db.conflictsWith(entry, entries, qfield)) {
                entries.add(entry);
            }
        }
        if (entries.size() < count) {
            // not enough data entries, ignore the avoid set
            AppUtils.logWarning("not enough data entries");
            // This fallback takes entries in array order with no filter, window or conflict
            // checks; only entries already chosen are skipped.
            for (DataEntry r : entryArray) {
                if (!entries.contains(r)) {
                    entries.add(r);
                }
                if (entries.size() >= count) {
                    break;
                }
            }
        }
        // For example, asking for 4 entries from a 3-entry database still leaves 3 after the
        // fallback, so no question is made.
        if (entries.size() != count) {
            // not enough data entries
            AppUtils.logWarning("Cannot select data entries for a new question");
            return null;
        }

        // swap a random entry with the first one
        final int swapPos = RandomUtil.nextInt(0, count - 1);
        // When firstEntry is given, swapPos ends up as its index in entries. Without one, the
        // entries are already random and swapPos is passed on unchanged.
        if (firstEntry != null && swapPos > 0) {
            Collections.swap(entries, 0, swapPos);
        }
        // Post-increment gives this question the current counter value and reserves the next one.
        final int questionId = nextQuestionId++;
        Question question;
        switch (getQuestionType()) {
            case LETTER_EASY:
            case LETTER_HARD:
                question = new LetterQuestion(questionId, getQuestionType(), entries, afield, qfield, swapPos);
                break;
            case SEQUENTIAL_CHOICE:
                question = new SequenceQuestion(questionId, getQuestionType(), entries, afield, qfield, swapPos);
                break;
            default:
                question = new Question(questionId, getQuestionType(), entries, afield, qfield, swapPos);
                break;
        }
        // The mode's start progress seeds the question's extra hints.
        question.extraHints = modeInfo.startProgress;

        EnumSet<QuestionOption> set = EnumSet.copyOf(modeInfo.features);
        question.options.addAll(set);

        // update the question fields
        setQuestion(question);

        // Every chosen entry, firstEntry included, goes into the window, so the next questions
        // avoid them.
        avoidSet.refresh(entries);
        avoidSet.trimToCapacity();

        return question;
    }

    public final void setQuestion(Question question) {
        // The outgoing question is kept as prevQuestion, so findQuestion can still resolve its id.
        prevQuestion = this.question;
        this.question = question;
    }

}
