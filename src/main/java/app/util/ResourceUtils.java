/*
 * Static helpers that load strings, styled text, inline images and theme colors through an Android
 * Context. Brace stripping and color annotations rewrite resource text before it is shown.
 * resolveColor writes into the shared tempValue, so each call overwrites the previous result.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Annotation;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResourceUtils
    {
    /**
     * Scratch value reused by every resolveColor call; it holds only the last resolved attribute.
     */
    public static final TypedValue tempValue = new TypedValue();


    /**
     * Matches one curly brace, either opening or closing.
     */
    public static final Pattern bracePattern = Pattern.compile("[{}]");


    public static String getStringStripBraces(final Context context, final int stringId)
      {
      String text = context.getString(stringId);

      // Scanning for a brace first means text without braces is returned without running the
      // regex. A single find triggers replaceAll over the whole string, so "{Paris}" becomes
      // "Paris".
      for (int i = text.length()-1; i >= 0; i--)
        {
        final char ch = text.charAt(i);
        if ((ch == '{') || (ch == '}'))
          {
          final Matcher bracePatternMatcher = bracePattern.matcher(text);
          text = bracePatternMatcher.replaceAll("");
          break;
          }  // if ((ch == '{') || (ch == '}'))
        }  // for (int i = text.length()-1; i >= 0; i--)

      return (text);
      }  // public static String getStringStripBraces(final Context context, final int stringId)


    /**
     * Returns the resource string unchanged, unlike getStringStripBraces.
     */
    public static String getString(final Context context, final int stringId)
      {
      String text = context.getString(stringId);
      return (text);
      }  // public static String getString(final Context context, final int stringId)


    public static CharSequence getTextWithAnnotations(final Context context, final int textId)
      {
      final CharSequence result;
      final CharSequence text = context.getText(textId);

      if (text instanceof Spanned)
        {
        final Spanned spanned = (Spanned) text;
        final Annotation[] annotations = spanned.getSpans(0,text.length(),Annotation.class);
        // Only text carrying Annotation spans is copied; otherwise the original text is returned
        // as is.
        if ((annotations != null) && (annotations.length > 0))
          {
          final SpannableString newSpan = new SpannableString(text);
          for (final Annotation annotation : annotations)
            {
            // Only annotations with the key color get a foreground span over the same range;
            // annotations with other keys are left untouched in the copy.
            if ("color".equals(annotation.getKey()))
              {
              try
                {
                // Color.parseColor throws IllegalArgumentException on an unknown value, such as a
                // misspelled name. The catch logs it and skips that annotation, so the remaining
                // ones still apply.
                final int color = Color.parseColor(annotation.getValue());
                newSpan.setSpan(new ForegroundColorSpan(color),spanned.getSpanStart(annotation),spanned.getSpanEnd(annotation),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
              catch (final Exception ex)
                {
                AppUtils.logWarning("getTextWithAnnotations() error: "+ex.getMessage());
                ex.printStackTrace();
                }
              }  // if ("color".equals(annotation.getKey()))
            }  // for (final Annotation annotation : annotations)
          result = newSpan;
          }  // if ((annotations != null) && (annotations.length > 0))
        else
          {
          result = text;
          }
        }  // if (text instanceof Spanned)
      else
        {
        result = text;
        }
      return (result);
      }  // public static CharSequence getTextWithAnnotations(final Context context, final int textId)


    public static SpannableString getImageSpan(final Context context,
                                               final String text,
                                               final int drawableId,
                                               final int width, final int height, final boolean bCopyDrawable)
      {
      // The image replaces the single character at the first '$' in the text.
      final int pos = text.indexOf('$');
      final SpannableString spannableString = new SpannableString(text);

      Drawable drawable = AppCompatResources.getDrawable(context,drawableId);
      // If the drawable cannot be loaded, the text comes back with no span.
      if (drawable != null)
        {
        // A positive width and height size the image explicitly; otherwise it uses the drawable's
        // intrinsic size.
        if ((width > 0) && (height > 0))
          {
          if (bCopyDrawable && (drawable.getConstantState() != null))
            {
            // Builds a separate mutable drawable from the constant state, so resizing it does not
            // change state shared with other drawables from the same resource.
            drawable = drawable.getConstantState().newDrawable().mutate();
            }  // if (bCopyDrawable && (drawable.getConstantState() != null))
          drawable.setBounds(0,0,width, height);
          }  // if ((width > 0) && (height > 0))
        else
          {
          drawable.setBounds(0,0,drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
          }  // else [!((width > 0) && (height > 0))]
        // Aligns the bottom of the image with the text baseline.
        final ImageSpan span = new ImageSpan(drawable,DynamicDrawableSpan.ALIGN_BASELINE);
        spannableString.setSpan(span, pos, pos+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }  // if (drawable != null)

      return (spannableString);
      }  // public static SpannableString getImageSpan(...)


    @SuppressLint("ResourceType")
    @ColorInt
    public static int resolveColor(final Context context, @AttrRes final int attribute, @ColorRes final int def)
      {
      final Resources.Theme theme = context.getTheme();
      if (theme != null)
        {
        // With resolveRefs true, attribute references are followed down to the final value, whose
        // data field is returned as the color.
        theme.resolveAttribute(attribute,tempValue,true);
        return (tempValue.data);
        }  // if (theme != null)
      else
        {
        // Without a theme, falls back to the def color resource, or 0 when def is 0.
        return ((def != 0) ? ContextCompat.getColor(context,def) : 0);
        }  // else [!(theme != null)]
      }  // public static int resolveColor(final Context context, @AttrRes final int attribute, @ColorRes final int def)


    } // class ResourceUtils
