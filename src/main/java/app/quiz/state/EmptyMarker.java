/*
 * Empty class with no fields or methods, carrying no state or behavior.
 */
package app.quiz.state;

public class EmptyMarker {
}
