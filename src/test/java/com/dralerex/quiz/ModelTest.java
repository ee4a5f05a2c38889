/*
 * Checks the quiz model without going through its screens. Each test builds a mode through
 * ModeFactory and changes or answers it. It then either saves and rebuilds the mode through
 * reload, or passes load hand-written JSON, to see which values survive and which come back
 * corrected. The @Before step wipes the static caches and singletons and initialises QuizActivity
 * on the Robolectric application, so each test sees only the modes it builds. Later tests cover
 * the rules the quizzes rest on: the recent-entry window, shuffles that avoid it, distinct
 * choices, rating limits and the values QuizInfo derives from its builder.
 */
package com.dralerex.quiz;

import static org.junit.Assert.*;

import app.quiz.DataEntry;
import app.quiz.DatabaseFactory;
import app.quiz.EntryWindow;
import app.quiz.LetterQuestion;
import app.quiz.Question;
import app.quiz.QuizDatabase;
import app.quiz.QuizInfo;
import app.quiz.QuizState;
import app.quiz.RatingQuizState;
import app.quiz.SequenceDeck;
import app.quiz.SequenceQuestion;
import app.quiz.config.LeadersQuizData;
import app.util.RandomUtil;
import app.quiz.model.ModeFactory;
import app.quiz.model.TableModeState;

import com.dralerex.russianleaders.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Saved progress read back as the app does it, and the rules the quizzes rest on. */
@RunWith(RobolectricTestRunner.class)
public class ModelTest {
    @Before
    public void newProcess() {
        // Must run before init: it nulls the statics an earlier test filled, so nothing built for
        // another test's application is reused here.
        Screens.newProcess();
        QuizActivity.init(RuntimeEnvironment.getApplication());
    }

    /** Saves every mode built so far and builds them again from the saved data. */
    static QuizState reload(String name) {
        // The order matters, because clearing first would drop the unsaved objects. With modes
        // empty, the lookup below cannot return the old instance, so anything that matches
        // afterwards came through the saved form.
        ModeFactory.saveModes();
        ModeFactory.modes.clear();
        return ModeFactory.getHintMode(name);
    }

    @Test
    public void aQuizWithItsQuestionAvoidSetAndSequenceIsReadBack() {
        // Asking for the current question once and then advancing twice leaves progress at 2. The
        // question returned by the second advance is the one the rebuilt deck must hold.
        SequenceDeck deck = (SequenceDeck) ModeFactory.getHintMode("MultipleLeaders");
        deck.getCurrentQuestion();
        deck.advance();
        Question question = deck.advance();
        SequenceDeck loaded = (SequenceDeck) reload("MultipleLeaders");
        assertEquals(2, loaded.progress);
        assertEquals(question.questionId, loaded.question.questionId);
        assertEquals(question.entries, loaded.question.entries);
        assertEquals(question.selectedIndex, loaded.question.selectedIndex);
        assertEquals(question.answerField, loaded.question.answerField);
        // The queues are compared as lists, so their order must survive the round trip, not just
        // their members.
        assertEquals(new ArrayList<>(deck.avoidSet.queue), new ArrayList<>(loaded.avoidSet.queue));
        assertEquals(deck.sequence, loaded.sequence);
        assertEquals(deck.seqCounter, loaded.seqCounter);
        // The rebuilt deck's next id is one past the restored question's id, so a question made
        // after loading cannot take the same id.
        assertEquals(question.questionId + 1, loaded.nextQuestionId);
    }

    @Test
    public void loadKeepsValuesConsistent() throws Exception {
        QuizState state = ModeFactory.getHintMode("TimeLeaders");
        // Every value here is out of range: progress 9 above a best of 4, zero lives and a very
        // large time.
        state.load(new JSONObject("{\"progress\":9,\"best-progress\":4,\"lives\":0,\"time\":999999}"));
        // Progress is read back as 4, no higher than the saved best. Lives come back as 3 rather
        // than 0, and time as 0.
        assertEquals(4, state.progress);
        assertEquals(3, state.lives);
        assertEquals(0, state.time);
        // A question record whose selected-index 7 lies outside its four entries is rejected with
        // null rather than loaded.
        assertNull(state.loadQuestion(new JSONObject("{\"type\":1,\"selected-index\":7,\"entries\":[1,2,3,4]}")));
    }

    @Test
    public void letterPuzzlesKeepTheirLetters() throws Exception {
        LetterQuestion question = (LetterQuestion) ModeFactory.getHintMode("EasyLeaders").getCurrentQuestion();
        // The letters must be prepared before reload, since the rebuilt question is compared
        // against them. After preparing there are 14 letters, and they include every letter the
        // places need.
        question.prepareLetters(RuntimeEnvironment.getApplication(), R.string.letters);
        assertEquals(14, question.letters.size());
        assertTrue(question.letters.containsAll(question.getPlaceLetters()));
        LetterQuestion loaded = (LetterQuestion) reload("EasyLeaders").question;
        assertEquals(question.letters, loaded.letters);

        JSONObject json = question.toJson(new JSONObject());
        // With the saved letters overwritten by just A and B, the JSON constructor gives an empty
        // list instead of keeping them.
        json.put("letters:letters", new org.json.JSONArray(List.of("A", "B")));
        assertTrue(new LetterQuestion(DatabaseFactory.getDatabase("LeadersData"), json).letters.isEmpty());
    }

    @Test
    public void labelsAndPlacesComeFromTheBraces() {
        LetterQuestion question = (LetterQuestion) ModeFactory.getHintMode("HardLeaders").getCurrentQuestion();
        DataEntry putin = DatabaseFactory.getDatabase("LeadersData").getEntryById(1);
        // The puzzle is built by hand from entry 1 with the fields fullname and picture, so its
        // places and layout do not depend on the mode's random question.
        LetterQuestion puzzle = new LetterQuestion(0, question.type, List.of(putin), "fullname", "picture", 0);
        puzzle.prepareLetters(RuntimeEnvironment.getApplication(), R.string.letters);
        // The places to fill are exactly these five letters in this order. Slot 0 of the layout is
        // a LABEL and slot 8 is a LABEL_OR_BREAK.
        assertEquals(List.of("P", "U", "T", "I", "N"), puzzle.getPlaceLetters());
        assertEquals(LetterQuestion.LayoutSlot.LABEL, puzzle.layout.get(0).first);
        assertEquals(LetterQuestion.LayoutSlot.LABEL_OR_BREAK, puzzle.layout.get(8).first);
    }

    @Test
    public void sequenceQuestionsKeepTheirOrderAndPlace() throws Exception {
        SequenceQuestion question = (SequenceQuestion) ModeFactory.getHintMode("SequentialLeaders").getCurrentQuestion();
        // Setting current to 2 by hand marks the first two items of order as done, which the
        // reloaded question must remember.
        question.current = 2;
        SequenceQuestion loaded = (SequenceQuestion) reload("SequentialLeaders").question;
        assertEquals(2, loaded.current);
        assertArrayEquals(question.order, loaded.order);
        // Items before index current are no longer available, while the item at current still is.
        assertFalse(loaded.isAvailable(question.order[1]));
        assertTrue(loaded.isAvailable(question.order[2]));

        JSONObject json = question.toJson(new JSONObject());
        // A saved sequence that repeats 0 is not accepted, so loadQuestion gives null instead of a
        // question.
        json.put("seq:seq", new org.json.JSONArray(List.of(0, 0, 1, 2, 3, 4)));
        assertNull(ModeFactory.getHintMode("SequentialLeaders").loadQuestion(json));
    }

    @Test
    public void ratingsStayBetweenZeroAndTwenty() throws Exception {
        RatingQuizState state = (RatingQuizState) ModeFactory.getHintMode("FlashcardsLeaders");
        Question question = state.getCurrentQuestion();
        int id = question.getEntry(0).entryId;
        // Answering with -1 moves this entry's rating to 9, and the saved form keeps that 9.
        state.recordAnswer(question, -1);
        assertEquals(9, state.ratings.get(id));
        assertEquals(9, ((RatingQuizState) reload("FlashcardsLeaders")).ratings.get(id));
        // Saved ratings are parallel keys and vals arrays. 25 is read as 20 and -3 as 0, the two
        // ends of the allowed range.
        state.load(new JSONObject("{\"rating\":{\"keys\":[1,2],\"vals\":[25,-3]}}"));
        assertEquals(20, state.ratings.get(1));
        assertEquals(0, state.ratings.get(2));
    }

    @Test
    public void theTableKeepsItsSortAndPosition() throws Exception {
        TableModeState table = (TableModeState) ModeFactory.getMode("Table");
        // A newly built table sorts by column 2.
        assertEquals(2, table.sortColumn);
        table.sortColumn = 1;
        table.sortOrder = TableModeState.SortOrder.DESCENDING;
        table.position = 5;
        // Same save, clear and rebuild order as reload, but the mode is fetched through getMode.
        ModeFactory.saveModes();
        ModeFactory.modes.clear();
        TableModeState loaded = (TableModeState) ModeFactory.getMode("Table");
        assertEquals(1, loaded.sortColumn);
        assertEquals(TableModeState.SortOrder.DESCENDING, loaded.sortOrder);
        assertEquals(5, loaded.position);
        // A record that names only the sort column resets the order to NONE rather than keeping
        // DESCENDING.
        loaded.load(new JSONObject("{\"sort-column\":2}"));
        assertEquals(TableModeState.SortOrder.NONE, loaded.sortOrder);
    }

    @Test
    public void theRecentWindowKeepsTheNewestEntries() {
        QuizDatabase db = DatabaseFactory.getDatabase("LeadersData");
        List<DataEntry> all = db.getEntries();
        EntryWindow window = new EntryWindow(3);
        // A window of capacity 3 is refreshed with entries 0 to 2 and then with entry 1 again. It
        // ends as 0, 2, 1: the repeated entry moves to the newest end instead of being queued
        // twice.
        window.refresh(all.subList(0, 3));
        window.refresh(all.subList(1, 2));
        assertEquals(List.of(all.get(0), all.get(2), all.get(1)), new ArrayList<>(window.queue));
        // Adding entries 3 and 4 leaves five queued. trimToCapacity drops the two oldest, 0 and 2,
        // returns 2, and takes them out of lookup as well.
        window.refresh(all.subList(3, 5));
        assertEquals(2, window.trimToCapacity());
        assertEquals(List.of(all.get(1), all.get(3), all.get(4)), new ArrayList<>(window.queue));
        assertFalse(window.lookup.contains(all.get(0)));
        // With capacity 0, a refresh keeps nothing, even when given the whole database.
        EntryWindow none = new EntryWindow(0);
        none.refresh(all);
        assertTrue(none.queue.isEmpty());
    }

    @Test
    public void shufflingAvoidsRecentEntriesAndChoicesDoNotRepeatValues() {
        QuizDatabase db = DatabaseFactory.getDatabase("AllData");
        EntryWindow avoid = new EntryWindow(10);
        avoid.refresh(db.getEntries().subList(0, 10));
        // The shuffle has as many entries as the database. The ten entries in the avoid window
        // must not appear among its first ten.
        List<DataEntry> shuffled = db.shuffleAvoiding(avoid);
        assertEquals(db.getSize(), shuffled.size());
        for (DataEntry entry : shuffled.subList(0, 10)) {
            assertFalse(avoid.lookup.contains(entry));
        }
        DataEntry rurik = db.getEntryById(36);
        DataEntry first = db.getEntryById(1);
        // Entry 60 conflicts on picture even with nothing chosen yet. An entry conflicts with
        // itself on name, two different entries do not conflict on name, and an empty field name
        // reports no conflict.
        assertTrue(db.conflictsWith(db.getEntryById(60), List.of(), "picture"));
        assertTrue(db.conflictsWith(first, List.of(first), "name"));
        assertFalse(db.conflictsWith(rurik, List.of(first), "name"));
        assertFalse(db.conflictsWith(rurik, List.of(rurik), ""));
    }

    @Test
    public void tooFewEligibleEntriesStillGiveDistinctChoices() {
        QuizState state = ModeFactory.getHintMode("MultipleLeaders");
        DataEntry catherine = state.getDatabase().getEntryById(6);
        // A hundred seeds are tried so that the rule is shown for many random draws, not for a
        // single one.
        for (int seed = 0; seed < 100; seed++) {
            RandomUtil.RANDOM.setSeed(seed);
            // Refreshing with the whole database fills the avoid window as far as it holds,
            // leaving few entries eligible. createQuestion must still return four different
            // entries around the given answer.
            state.avoidSet.refresh(state.getDatabase().getEntries());
            assertEquals(4, new HashSet<>(state.createQuestion(4, catherine).entries).size());
        }
    }

    @Test
    public void quizInfoDerivesItsValuesFromTheType() {
        QuizInfo timed = (QuizInfo) ModeFactory.getMode("TimeLeaders").modeInfo;
        // The timed mode's info has 4 choices, starts at progress 1, is worth 300 points and uses
        // lives.
        assertEquals(4, timed.choiceCount);
        assertEquals(1, timed.startProgress);
        assertEquals(300, timed.points);
        assertTrue(timed.withLives);
        QuizInfo plain = (QuizInfo) ModeFactory.getMode("MultipleLeaders").modeInfo;
        assertTrue(plain.features.contains(Question.QuestionOption.BONUS_HINTS_FOR_CORRECT_ANSWER));
        assertEquals(54, plain.questionCount);
        assertEquals(6, ((QuizInfo) ModeFactory.getMode("SequentialLeaders").modeInfo).choiceCount);

        // The builder is filled by hand with values out of range, to see how build corrects them.
        QuizInfo.QuizInfoBuilder builder = new QuizInfo.QuizInfoBuilder<>();
        builder.name = "Test";
        builder.databaseName = "LeadersData";
        builder.questionType = Question.QuestionType.SEQUENTIAL_CHOICE;
        builder.setQuestionFields(LeadersQuizData.nameFields).setAnswerFields(LeadersQuizData.pictureFields);
        builder.recentCount = 100;
        builder.maxLives = 11;
        QuizInfo info = builder.build();
        // recentCount 100 comes back as 48, and maxLives 11 as 3.
        assertEquals(48, info.recentCount);
        assertEquals(3, info.maxLives);
        // Once the type is INVALID, the same builder throws IllegalArgumentException from build.
        builder.questionType = Question.QuestionType.INVALID;
        assertThrows(IllegalArgumentException.class, builder::build);
    }
}
