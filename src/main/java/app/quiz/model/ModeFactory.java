/*
 * Builds and caches one state object per mode name. getMode turns a known name into a ModeInfo
 * configuration and wraps it in the state class that fits its kind or question type. It then
 * restores that state from the "modes" section of the progress JSON and stores it in the static
 * modes map. Later calls return the cached instance, so all callers share one state per name.
 * saveModes writes each cached state back into the same JSON, and the reset methods build any
 * missing mode before resetting it; ProgressStore.getInstance() must already work before any of
 * these run.
 */
package app.quiz.model;

import app.quiz.config.LeadersQuizData;
import app.quiz.Question;
import app.quiz.QuizInfo;
import app.quiz.QuizState;
import app.quiz.RatingQuizState;
import app.quiz.SequenceDeck;
import app.quiz.SimpleQuizState;
import app.util.AppUtils;

import com.dralerex.russianleaders.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ModeFactory {
    /**
     * A cache keyed by mode name; getMode adds an entry only after the state is fully built and
     * loaded.
     */
    public static final HashMap<String, ModeState> modes = new HashMap<>();

    public static ModeState getMode(String name) {
        // A cached state is returned as it is, so the setup below runs once per name.
        ModeState quizState = modes.get(name);
        if (quizState != null) {
            return quizState;
        }

        ModeInfo modeInfo;
        // Each case fills a builder for one mode; an unknown name throws before anything is
        // cached.
        switch (name) {
            // Question fields come from pictureFields and answers from nameFields, filtered by the
            // "category" field; MultipleLeadersPics swaps the two field sets.
            case "MultipleLeaders": {
                QuizInfo.QuizInfoBuilder builder = new QuizInfo.QuizInfoBuilder<>();
                builder.name = "MultipleLeaders";
                builder.databaseName = "LeadersData";
                builder.questionType = Question.QuestionType.MULTIPLE_CHOICE;
                builder.setQuestionFields(LeadersQuizData.pictureFields);
                builder.setAnswerFields(LeadersQuizData.nameFields);
                builder.recentCount = 3;
                builder.filterField = "category";
                builder.titleRes = R.string._4_Names;
                builder.iconRes = 2131230947;
                modeInfo = builder.build();
                break;
            }
            // The same as MultipleLeaders with the question and answer field sets swapped.
            case "MultipleLeadersPics": {
                QuizInfo.QuizInfoBuilder builder = new QuizInfo.QuizInfoBuilder<>();
                builder.name = "MultipleLeadersPics";
                builder.databaseName = "LeadersData";
                builder.questionType = Question.QuestionType.MULTIPLE_CHOICE;
                builder.setQuestionFields(LeadersQuizData.nameFields);
                builder.setAnswerFields(LeadersQuizData.pictureFields);
                builder.recentCount = 3;
                builder.filterField = "category";
                builder.titleRes = R.string._4_Portraits;
                builder.iconRes = 2131230946;
                modeInfo = builder.build();
                break;
            }
            // A letter-entry mode with SHOW_INFO; maxLives 0 and startProgress 5 also appear in
            // HardLeaders, which differs only in question type, title and icon.
            case "EasyLeaders": {
                QuizInfo.QuizInfoBuilder builder = new QuizInfo.QuizInfoBuilder<>();
                builder.name = "EasyLeaders";
                builder.databaseName = "LeadersData";
                builder.questionType = Question.QuestionType.LETTER_EASY;
                builder.features.add(Question.QuestionOption.SHOW_INFO);
                builder.setQuestionFields(LeadersQuizData.pictureFields);
                builder.setAnswerFields(LeadersQuizData.fullNameFields);
                builder.recentCount = 5;
                builder.maxLives = 0;
                builder.startProgress = 5;
                builder.titleRes = R.string.Easy;
                builder.iconRes = 2131230944;
                modeInfo = builder.build();
                break;
            }
            // Answers come from pictureFields, as in MultipleLeadersPics, but recentCount is 30
            // and questionCount is 10, and this mode gets a SimpleQuizState below rather than a
            // SequenceDeck.
            case "SequentialLeaders": {
                QuizInfo.QuizInfoBuilder builder = new QuizInfo.QuizInfoBuilder<>();
                builder.name = "SequentialLeaders";
                builder.databaseName = "LeadersData";
                builder.questionType = Question.QuestionType.SEQUENTIAL_CHOICE;
                builder.setQuestionFields(LeadersQuizData.nameFields);
                builder.setAnswerFields(LeadersQuizData.pictureFields);
                builder.recentCount = 30;
                builder.questionCount = 10;
                builder.titleRes = R.string.Sequential;
                builder.iconRes = 2131230948;
                modeInfo = builder.build();
                break;
            }
            // The same fields and filter as MultipleLeaders, plus timeLimit 60000 and
            // questionCount 25.
            case "TimeLeaders": {
                QuizInfo.QuizInfoBuilder builder = new QuizInfo.QuizInfoBuilder<>();
                builder.name = "TimeLeaders";
                builder.databaseName = "LeadersData";
                builder.questionType = Question.QuestionType.MULTIPLE_CHOICE;
                builder.setQuestionFields(LeadersQuizData.pictureFields);
                builder.setAnswerFields(LeadersQuizData.nameFields);
                builder.timeLimit = 60000;
                builder.recentCount = 3;
                builder.questionCount = 25;
                builder.filterField = "category";
                builder.titleRes = R.string._4_Names___1_Minute;
                builder.iconRes = 2131230949;
                modeInfo = builder.build();
                break;
            }
            // TimeLeaders with the question and answer fields swapped.
            case "TimeLeadersPics": {
                QuizInfo.QuizInfoBuilder builder = new QuizInfo.QuizInfoBuilder<>();
                builder.name = "TimeLeadersPics";
                builder.databaseName = "LeadersData";
                builder.questionType = Question.QuestionType.MULTIPLE_CHOICE;
                builder.setQuestionFields(LeadersQuizData.nameFields);
                builder.setAnswerFields(LeadersQuizData.pictureFields);
                builder.timeLimit = 60000;
                builder.recentCount = 3;
                builder.questionCount = 25;
                builder.filterField = "category";
                builder.titleRes = R.string._4_Portraits___1_Minute;
                builder.iconRes = 2131230950;
                modeInfo = builder.build();
                break;
            }
            // LETTER_HARD gets a SequenceDeck of type RANDOM_ORDER_INITIALLY below, while
            // EasyLeaders gets RANDOM_ORDER_AFTER_FIRST_SEQUENCE.
            case "HardLeaders": {
                QuizInfo.QuizInfoBuilder builder = new QuizInfo.QuizInfoBuilder<>();
                builder.name = "HardLeaders";
                builder.databaseName = "LeadersData";
                builder.questionType = Question.QuestionType.LETTER_HARD;
                builder.features.add(Question.QuestionOption.SHOW_INFO);
                builder.setQuestionFields(LeadersQuizData.pictureFields);
                builder.setAnswerFields(LeadersQuizData.fullNameFields);
                builder.recentCount = 5;
                builder.maxLives = 0;
                builder.startProgress = 5;
                builder.titleRes = R.string.Hard;
                builder.iconRes = 2131230945;
                modeInfo = builder.build();
                break;
            }
            // Reads from the "AllData" database instead of "LeadersData" and pairs full-name
            // fields with date fields; Date2Leaders swaps the two.
            case "Date1Leaders": {
                QuizInfo.QuizInfoBuilder builder = new QuizInfo.QuizInfoBuilder<>();
                builder.name = "Date1Leaders";
                builder.databaseName = "AllData";
                builder.questionType = Question.QuestionType.MULTIPLE_CHOICE;
                builder.setQuestionFields(LeadersQuizData.fullNameFields);
                builder.setAnswerFields(LeadersQuizData.dateFields);
                builder.recentCount = 3;
                builder.filterField = "category";
                builder.titleRes = R.string._4_Dates;
                builder.iconRes = 2131230942;
                modeInfo = builder.build();
                break;
            }
            case "Date2Leaders": {
                QuizInfo.QuizInfoBuilder builder = new QuizInfo.QuizInfoBuilder<>();
                builder.name = "Date2Leaders";
                builder.databaseName = "AllData";
                builder.questionType = Question.QuestionType.MULTIPLE_CHOICE;
                builder.setQuestionFields(LeadersQuizData.dateFields);
                builder.setAnswerFields(LeadersQuizData.fullNameFields);
                builder.recentCount = 3;
                builder.filterField = "category";
                builder.titleRes = R.string._4_Presidents;
                builder.iconRes = 2131230943;
                modeInfo = builder.build();
                break;
            }
            // Uses the flashcard field sets, SHOW_TITLE instead of SHOW_INFO, and questionCount
            // -1; FLASHCARD maps to RatingQuizState below.
            case "FlashcardsLeaders": {
                QuizInfo.QuizInfoBuilder builder = new QuizInfo.QuizInfoBuilder<>();
                builder.name = "FlashcardsLeaders";
                builder.databaseName = "LeadersData";
                builder.questionType = Question.QuestionType.FLASHCARD;
                builder.setQuestionFields(LeadersQuizData.flashcardPictureFields);
                builder.setAnswerFields(LeadersQuizData.flashcardFullNameFields);
                builder.recentCount = 5;
                builder.maxLives = 0;
                builder.features.add(Question.QuestionOption.SHOW_TITLE);
                builder.questionCount = -1;
                builder.titleRes = R.string.Flashcards;
                builder.iconRes = 2131230939;
                modeInfo = builder.build();
                break;
            }
            // A TableBuilder passed straight to the TableModeInfo constructor, which fetches the
            // "AllData" database at that moment.
            case "Table": {
                TableModeInfo.TableBuilder builder = new TableModeInfo.TableBuilder<>();
                builder.name = "Table";
                builder.dataName = "AllData";
                // The column index values are 1 and 2, while their positions in the columns array
                // are 0 and 1.
                builder.addColumn(1, "name", R.array.table_data_name, R.string.Name_header, R.id.header_name, R.id.column_name);
                builder.addColumn(2, "date", R.array.table_data_years, R.string.years_header, R.id.header_date, R.id.column_date);
                // sortColumn holds a column index value, so 2 picks the "date" column.
                builder.sortColumn = 2;
                builder.titleRes = R.string.Table;
                builder.iconRes = 2131230941;
                modeInfo = new TableModeInfo(builder);
                break;
            }
            default:
                throw new IllegalArgumentException("ModeInfoFactory: unknown mode name: " + name);
        }

        // Picks the state class: quizzes by question type, other infos by their own class.
        if (modeInfo instanceof QuizInfo) {
            QuizInfo quizInfo = (QuizInfo) modeInfo;
            switch (quizInfo.questionType) {
                // INVALID reaches the default and throws.
                case MULTIPLE_CHOICE:
                    // MULTIPLE_CHOICE and LETTER_HARD share RANDOM_ORDER_INITIALLY; LETTER_EASY is
                    // the only type given RANDOM_ORDER_AFTER_FIRST_SEQUENCE.
                    quizState = new SequenceDeck(quizInfo, SequenceDeck.SeqType.RANDOM_ORDER_INITIALLY);
                    break;
                case LETTER_EASY:
                    quizState = new SequenceDeck(quizInfo, SequenceDeck.SeqType.RANDOM_ORDER_AFTER_FIRST_SEQUENCE);
                    break;
                case LETTER_HARD:
                    quizState = new SequenceDeck(quizInfo, SequenceDeck.SeqType.RANDOM_ORDER_INITIALLY);
                    break;
                case FLASHCARD:
                    quizState = new RatingQuizState(quizInfo);
                    break;
                case SEQUENTIAL_CHOICE:
                    quizState = new SimpleQuizState(quizInfo);
                    break;
                default:
                    throw new IllegalArgumentException("QuizFactory: bad question type for: " + quizInfo.name);
            }
        } else if (modeInfo instanceof PlainModeInfo) {
            quizState = new PlainModeState((PlainModeInfo) modeInfo);
        } else if (modeInfo instanceof TableModeInfo) {
            quizState = new TableModeState((TableModeInfo) modeInfo);
        } else {
            throw new IllegalArgumentException("ModeFactory: bad mode info for: " + name);
        }

        // Saved state lives under data.modes.<name>; if either level is missing, load is skipped
        // and the state keeps its constructor defaults.
        JSONObject allData = ProgressStore.getInstance().data.optJSONObject("modes");
        JSONObject data = allData != null ? allData.optJSONObject(name) : null;
        if (data != null) {
            try {
                // A failing load is logged and swallowed, and the state is still cached with
                // whatever load applied before the failure.
                quizState.load(data);
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.logWarning("Unexpected error: %s", e.toString());
            }
        }

        // Cached only after loading, so later calls never reload saved data over live state.
        modes.put(name, quizState);

        return quizState;
    }

    public static QuizState getHintMode(String name) {
        // Don't throw if it's not a quiz
        ModeState mode = getMode(name);
        // Returns null for modes that are not quizzes, such as "Table", but an unknown name still
        // throws from getMode.
        return mode instanceof QuizState ? (QuizState) mode : null;
    }

    /**
     * Builds or fetches each mode of the group in the group's name order; a null group gives an
     * empty list.
     */
    public static List<ModeState> getModes(GroupSpec groupSpec) {
        ArrayList<ModeState> list = new ArrayList<>();
        if (groupSpec == null) {
            return list;
        }
        for (String modeName : groupSpec.names) {
            list.add(getMode(modeName));
        }
        return list;
    }

    /**
     * Writes the state of each cached mode into data.modes and creates that object when it is
     * absent. It does not persist anything; the caller saves ProgressStore afterwards, as
     * HintCounter.save does.
     */
    public static void saveModes() {
        JSONObject allData = ProgressStore.getInstance().data;
        JSONObject data = allData.optJSONObject("modes");
        if (data == null) {
            data = new JSONObject();
            try {
                allData.put("modes", data);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }
        // Writes only cached modes, each into a fresh object that replaces its old entry; saved
        // entries of modes not built in this run are left as they were.
        for (String key : modes.keySet()) {
            ModeState quizState = modes.get(key);
            if (quizState == null) {
                continue;
            }
            try {
                JSONObject modeData = new JSONObject();
                quizState.save(modeData);
                data.put(key, modeData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets every mode named in AppUtils.getGroupSet()'s groups, building any not yet cached. Nothing is persisted
     * here.
     */
    public static void resetAll() {
        for (String name : AppUtils.getGroupSet().nameIterable) {
            // getMode throws on any name in the group set that has no case above, which stops the
            // loop partway.
            ModeState mode = getMode(name);
            mode.reset();
        }
    }

    /**
     * Like resetAll but limited to one group; null is ignored and nothing is saved.
     */
    public static void resetGroup(GroupSpec groupSpec) {
        if (groupSpec == null) {
            return;
        }
        for (String name : groupSpec.names) {
            ModeState mode = getMode(name);
            mode.reset();
        }
    }
}
