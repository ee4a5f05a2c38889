/*
 * Declares an empty final class with no members.
 */
package app.quiz.config;

public final class QuizUtils
{
}
