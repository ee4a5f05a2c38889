/*
 * Base for quiz question fragments: it stores the quiz mode name and question id as fragment
 * arguments, obtains a per-question view model from them, saves that model's state with the
 * fragment, and builds option and question views from data entries. createArguments must run
 * before getViewModel, which reads both values from the arguments. Entry fields are rendered by
 * type code as plain text, annotated text or an image loaded with Glide.
 */
package app.quiz.screens;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.quiz.DataEntry;
import app.quiz.Question;
import app.quiz.QuizState;
import app.quiz.model.ModeFactory;
import app.util.ResourceUtils;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;

import com.dralerex.quiz.views.ScalableTextView;

public abstract class QuizBaseFragment extends TransitionFragment {
	/**
	 * Set by getViewModel and written out by onSaveInstanceState; null until getViewModel has been
	 * called.
	 */
	public QuizViewModel viewModel;

	/**
	 * Returns null when the fragment has no arguments.
	 */
	public QuizState getQuizMode() {
		Bundle args = getArguments();
		if (args != null) {
			return ModeFactory.getHintMode(args.getString("quiz-mode-name"));
		}

		return null;
	}

	/**
	 * Writes the two keys getViewModel and getQuizMode read, and installs them as this fragment's
	 * arguments.
	 */
	public final Bundle createArguments(QuizState mode, Question question) {
		Bundle args = new Bundle();
		args.putString("quiz-mode-name", mode.modeInfo.name);
		args.putInt("question-id", question.questionId);
		setArguments(args);
		return args;
	}

	@Override public void onQuizStart() {}

	@Override public void onQuizStop() {}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The view model's own keys are added to the same Bundle, so their names must not collide
		// with child-finished.
		outState.putBoolean("child-finished", childFinished);

		QuizViewModel vm = this.viewModel;
		if (vm != null) {
			vm.saveState(outState);
		}
	}

	/**
	 * Expects arguments built by createArguments. The factory looks up the question by mode and
	 * id, then restores from bundle when it is non-null. The result is cached so onSaveInstanceState can save it.
	 */
	public <T extends QuizViewModel> T getViewModel(Class<T> vmc, Bundle bundle) {
		String modeId = getArguments().getString("quiz-mode-name");
		int questionId = getArguments().getInt("question-id");

		T viewModel = androidx.lifecycle.ViewModelProviders.of(this, new QuizViewModel.QuizViewModelFactory(modeId, questionId, bundle)).get(vmc);
		this.viewModel = viewModel;
		return viewModel;
	}

	/**
	 * Type codes: 0 plain text with braces stripped, 2 annotated text, 1 image fitted to the view,
	 * 5 image centered inside; any other type, or a null entry or field, returns null. Text views
	 * use imageSize as their maximum font size.
	 */
	public View createOptionView(DataEntry entry, String field, int padding, int textSize, int imageSize, boolean originalSize) {
		if (entry != null && field != null) {
			int type = entry.lookupType(field);

			switch (type) {
				case 0: // plain text
					return createTextView(ResourceUtils.getStringStripBraces(requireContext(), entry.lookupValue(field)), padding, textSize, imageSize);
				case 2: // rich text
					return createTextView(ResourceUtils.getTextWithAnnotations(requireContext(), entry.lookupValue(field)), padding, textSize, imageSize);
				case 1: // image, scaled to fit
				case 5: // image, centered inside
					int imageId = entry.lookupValue(field);
					final ImageView.ScaleType scaleType = type == 1 ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_INSIDE;
					ImageView view = new AppCompatImageView(requireContext());
					view.setScaleType(scaleType);
					view.setPadding(padding, padding, padding, padding);
					// originalSize loads the image without downscaling through loadImage;
					// otherwise Glide sizes it to the view, both with a crossfade.
					if (originalSize) {
						loadImage(imageId, view, true);
					} else {
						FragmentActivity fa = requireActivity();
						com.bumptech.glide.Glide.with(fa).load(Integer.valueOf(imageId))
								.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
								.into(view);
					}
					return view;
			}
		}

		return null;
	}

	/**
	 * The question view has no padding and its image keeps its original size.
	 */
	public View createQuestionView(Question question, int textSize, int imageSize) {
		DataEntry entry = question.getSelectedEntry();
		return createOptionView(entry, question.questionField, 0, textSize, imageSize, true);
	}

	public void applyText(ScalableTextView view, DataEntry entry, String field) {
		// Type 2 gets annotated text; any other type is treated as a plain string with braces
		// stripped.
		CharSequence text = entry.lookupType(field) == 2
				? ResourceUtils.getTextWithAnnotations(requireContext(), entry.lookupValue(field))
				: ResourceUtils.getStringStripBraces(requireContext(), entry.lookupValue(field));

		view.setText(text);
	}

	public void loadImage(int resId, ImageView target, boolean animate) {
		FragmentActivity fa = requireActivity();
		// SIZE_ORIGINAL stops Glide from resizing the image to the target view's bounds.
		RequestBuilder builder =
				com.bumptech.glide.Glide.with(fa).load(Integer.valueOf(resId))
						.override(Target.SIZE_ORIGINAL);

		if (animate) {
			builder = builder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
		}

		builder.into(target);
	}

	/**
	 * The text scales between textSize as minimum and maxTextSize as maximum font size.
	 */
	public ScalableTextView createTextView(CharSequence text, int padding, int textSize, int maxTextSize) {
		ScalableTextView view = new ScalableTextView(requireContext());
		view.setMinFontSize(textSize);
		view.setMaxFontSize(maxTextSize);
		view.setPadding(padding, padding, padding, padding);
		view.setText(text);
		return view;
	}
}
