/*
 * Mutable holder around one GroupSpec, whose public field can be read or replaced directly.
 */
package app.quiz.state;

import app.quiz.model.GroupSpec;

public class QuizItemHolder {
	public GroupSpec item;

	public QuizItemHolder(GroupSpec item) {
		this.item = item;
	}
}
