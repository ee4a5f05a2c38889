/*
 * Mode configuration that carries a database; data stays null until something assigns it, since
 * the constructor leaves it unset.
 */
package app.quiz.model;

import app.quiz.QuizDatabase;

public class PlainModeInfo extends ModeInfo {
    public QuizDatabase data;

    protected PlainModeInfo(ModeInfoBuilder<?> builder) {
        super(builder);
    }
}
