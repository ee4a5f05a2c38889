/*
 * Turns a builder's settings into the fixed description of one quiz mode. It resolves the database
 * by name, copies the field lists and feature set, and normalizes the question count and the
 * maximum lives. It then chooses choice count, points, hint count, rating delta and start progress
 * from the question type and from whether a time limit is set. Finally it clips the recent-entry
 * window so at least choiceCount entries stay outside it. Construction fails when the database
 * holds fewer entries than choiceCount.
 */
package app.quiz;

import app.quiz.Question.QuestionOption;
import app.quiz.Question.QuestionType;
import app.quiz.config.QuizUtils;
import app.quiz.model.ModeInfo;
import app.util.AppUtils;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public class QuizInfo extends ModeInfo {

    public final QuizDatabase database;
    public final QuestionType questionType;
    public final List<String> answerFields;
    public final List<String> questionFields;
    public final String filterField;

    public final boolean withLives;
    public final int timeLimit;
    public final int timeBudget;

    public final int recentCount;
    public final int questionCount;
    public final int maxLives;
    public final int startProgress;
    public final int points;
    public final int choiceCount;
    public final int ratingDelta;
    public final int hintCount;
    public final boolean hideTitle;
    public final EnumSet<QuestionOption> features;

    public QuizInfo(QuizInfoBuilder builder) {
        super(builder);
        // Every path below calls database.getSize(), so the name must resolve to a database.
        this.database = DatabaseFactory.getDatabase(builder.databaseName);
        this.timeLimit = builder.timeLimit;
        this.timeBudget = builder.timeBudget;
        // lives are used only when a time limit is set
        this.withLives = timeLimit > 0;
        this.questionType = builder.questionType;
        // The builder's set is copied because the switch below adds options, and the builder must
        // stay unchanged.
        this.features = EnumSet.copyOf(builder.features);
        // Both builder lists must be set before build(), since copying a null list throws.
        this.answerFields = Collections.unmodifiableList(new ArrayList<>(builder.answerFields));
        this.questionFields = Collections.unmodifiableList(new ArrayList<>(builder.questionFields));
        this.filterField = builder.filterField;

        // questionCount == 0 means all entries of the database
        if (builder.questionCount > 0) {
            this.questionCount = builder.questionCount;
        } else if (builder.questionCount == 0) {
            this.questionCount = database.getSize();
        } else {
            // no goal
            this.questionCount = -1;
        }

        // Values 0 to 10 are accepted; anything else, such as 11 or -1, falls back to 3 with a
        // warning.
        if (builder.maxLives < 0 || builder.maxLives > 10) {
            AppUtils.logWarning("%s: bad max-lives: %d", name, builder.maxLives);
            this.maxLives = 3;
        } else {
            this.maxLives = builder.maxLives;
        }

        final QuizUtils tool = AppUtils.getQuizUtils();

        switch (questionType) {
            case MULTIPLE_CHOICE:
                choiceCount = 4;
                features.add(QuestionOption.SHOW_HINTS);
                // The timed multiple-choice variant starts one step ahead of the builder's
                // progress, scores 300 and gives no hints.
                if (withLives) {
                    startProgress = builder.startProgress + 1;
                    points = 300;
                    hintCount = 0;
                    ratingDelta = 1;
                } else {
                    // The untimed variant scores less but grants hints, plus bonus hints for
                    // correct answers.
                    features.add(QuestionOption.BONUS_HINTS_FOR_CORRECT_ANSWER);
                    startProgress = builder.startProgress;
                    points = 200;
                    hintCount = 20;
                    ratingDelta = 1;
                }
                break;

            // Letter questions use a single entry, always show extra hints, score no points and
            // move ratings down.
            case LETTER_EASY:
            case LETTER_HARD:
                choiceCount = 1;
                features.add(QuestionOption.SHOW_HINTS);
                features.add(QuestionOption.SHOW_EXTRA_HINTS);
                startProgress = builder.startProgress;
                points = 0;
                hintCount = 10;
                ratingDelta = -1;
                break;

            // Flashcards add no options of their own, so their features are exactly the builder's.
            case FLASHCARD:
                choiceCount = 1;
                startProgress = builder.startProgress;
                points = 0;
                hintCount = 20;
                ratingDelta = -1;
                break;

            case SEQUENTIAL_CHOICE:
                // Sequential questions draw six entries; only the timed variant moves ratings up,
                // while the untimed one leaves them unchanged.
                choiceCount = 6;
                features.add(QuestionOption.SHOW_HINTS);
                if (withLives) {
                    startProgress = builder.startProgress;
                    points = 300;
                    hintCount = 0;
                    ratingDelta = +1;
                } else {
                    features.add(QuestionOption.BONUS_HINTS_FOR_CORRECT_ANSWER);
                    startProgress = builder.startProgress;
                    points = 200;
                    hintCount = 6;
                    ratingDelta = 0;
                }
                break;

            // Any question type not listed above is rejected here, before recentCount is computed.
            default:
                throw new IllegalArgumentException(String.format("QuizInfo(%s): bad question type = %s",
                        name, questionType.toString()));
        }

        // No branch of the switch adds SHOW_TITLE, so the title shows only when the builder's
        // features include it.
        hideTitle = !features.contains(QuestionOption.SHOW_TITLE);

        // With a database of 10 entries and choiceCount 4, a recentCount of 8 gives 12 > 10, so it
        // is cut to 6. With a 3-entry database, n is -1 and construction fails.
        if (builder.recentCount + choiceCount > database.getSize()) {
            AppUtils.logWarning("%s: too many recent data entries, database = %s", name, builder.databaseName);
            int n = database.getSize() - choiceCount;
            if (n < 0) {
                throw new IllegalArgumentException(
                        String.format("QuizInfo(%s): database '%s' is too small", name, builder.databaseName));
            }
            this.recentCount = n;
        } else {
            this.recentCount = builder.recentCount;
        }

        // check for sanity
        if (recentCount > database.getSize() / 2 && questionType != QuestionType.SEQUENTIAL_CHOICE) {
            // The warning is skipped for sequential choice. For other types, a window larger than
            // half the database leaves few entries free to draw.
            Log.w("[dralerex]", "" + "**WARNING**: " +
                    String.format(
                    "%s: too many recent data entries for a good random ordering", name));
        }
    }

    /**
     * The self-referencing type parameter lets the setters return the subclass builder type for
     * chained calls.
     */
    public static class QuizInfoBuilder<B extends QuizInfoBuilder<B>> extends ModeInfoBuilder<B> {

        public String databaseName;
        public QuestionType questionType;
        public int timeLimit;
        public int timeBudget;
        public int questionCount;
        public int recentCount;
        public int maxLives;
        public int startProgress;
        public EnumSet<QuestionOption> features;
        public List<String> answerFields;
        public List<String> questionFields;
        public String filterField;

        /**
         * Defaults mean no time limit, so withLives is false, plus a 5000 time budget and 3 lives.
         * databaseName, questionType and both field lists start unset.
         */
        public QuizInfoBuilder() {
            this.timeLimit = 0;
            this.timeBudget = 5000;
            this.maxLives = 3;
            this.startProgress = 0;
            this.features = EnumSet.noneOf(QuestionOption.class);
        }

        public QuizInfo build() {
            return new QuizInfo(this);
        }

        /**
         * Arrays.asList gives a fixed-size list; QuizInfo copies it into its own unmodifiable
         * list.
         */
        public B setQuestionFields(String...fields) {
            questionFields = Arrays.asList(fields);
            return (B) this;
        }

        public B setAnswerFields(String...fields) {
            answerFields = Arrays.asList(fields);
            return (B) this;
        }

    }
}
