/*
 * Draws one block of text that wraps at break characters and shrinks between a minimum and maximum
 * font size to fit the space it is measured in. onMeasure splits the text into segments once and
 * measures them at the maximum size with measurePaint. It picks a wrap width, using a binary
 * search over font sizes when the text is too tall, builds the lines list, then chooses the draw
 * size and stores contentWidth, contentHeight, lineHeight and firstLineTop. onDraw reads only
 * those fields, so it depends on a measure pass since the last setText. The segmentsReady,
 * widthsComputed and spansScanned flags cache work between passes, and the setters that make that
 * work stale clear them.
 */
package com.dralerex.quiz.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.SubscriptSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import app.resources.Styleable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ScalableTextView extends View {
    /**
     * One CharacterStyle span copied out of Spanned text with its range, so onDraw can walk the
     * spans in start order without querying the Spanned on every frame.
     */
    public static class SpanRange {
        public CharacterStyle style;
        public int start, end;
    }
    
    /**
     * A character range [start, end) of the text: in segments it is a run between break
     * characters, in lines a whole wrapped line; width holds its width from whichever paint
     * measured it last.
     */
    public static class TextSegment {
        public final int start, end;
        public float width;
        /**
         * leadingSpace is true when the break before this segment was a space, so wrapping adds
         * dashWidth before it; forcedBreak is true when a newline follows it, so its line must end
         * after it.
         */
        public final boolean leadingSpace;
        public final boolean forcedBreak;
        
        public TextSegment(int start, int end) {
            this.start = start;
            this.end = end;
            leadingSpace = false;
            forcedBreak = false;
        }
        
        public TextSegment(int start, int end, boolean leadingSpace, boolean forcedBreak) {
            this.start = start;
            this.end = end;
            this.leadingSpace = leadingSpace;
            this.forcedBreak = forcedBreak;
        }

        /**
         * Copies width too, so a lone segment can become a line without being measured again.
         */
        public TextSegment(TextSegment seg) {
            this(seg.start, seg.end, seg.leadingSpace, seg.forcedBreak);
            width = seg.width;
        }
        
        public float measureWidth(CharSequence text, TextPaint tp) {
            return tp.measureText(text, start, end);
        }
    }
    
    /**
     * Characters after which a line may wrap; a space or newline is left out of the segment it
     * ends, while the others stay as that segment's last character.
     */
    public static final Set<Character> BREAK_CHARACTERS = new HashSet<Character>(Arrays.asList(new Character[] {
            ' ', '\n', '-', '\u2014', ',', '\u30fb', '\u00b7', '\u3001' }));
    
    public TextPaint measurePaint, drawPaint;
    
    /**
     * drawMetrics hold the metrics at the final draw size, measureMetrics those at maxFontSize;
     * all wrapping and height checks work in maxFontSize units.
     */
    public final Paint.FontMetrics drawMetrics = new Paint.FontMetrics();
    public final Paint.FontMetrics measureMetrics = new Paint.FontMetrics();
    
    /**
     * widthExcess multiplies the available width used for wrapping, so values above 1 let lines
     * wrap wider than the view before the font is scaled down.
     */
    public float maxFontSize = 50f, minFontSize = 5f, widthExcess = 1f;
    public CharSequence text;
    
    /**
     * lineHeight is the step from baseline to baseline and firstLineTop the negative top metric,
     * both set by onMeasure for the chosen size; dashWidth is the em dash width at maxFontSize.
     */
    public float lineHeight, firstLineTop, dashWidth;
    /**
     * contentWidth and contentHeight are the text block size from the last measure; align 1 draws
     * lines right-aligned, 2 centered, any other value left-aligned.
     */
    public int contentWidth, contentHeight, gravity = Gravity.CENTER, align = 2;
    
    /**
     * segments is rebuilt only when segmentsReady is false; lines is cleared and rebuilt on every
     * onMeasure.
     */
    public final ArrayList<TextSegment> segments = new ArrayList<TextSegment>(10);
    public final ArrayList<TextSegment> lines = new ArrayList<TextSegment>(4);
    public boolean segmentsReady = false, widthsComputed = false, spansScanned = false;
    
    public final Rect contentRect = new Rect(), placedRect = new Rect();
    
    /**
     * spanRanges is reused across texts and may be longer than spanCount; only its first spanCount
     * entries are current. spanPaint is scratch paint for styled runs.
     */
    public SpanRange[] spanRanges = null;
    public int spanCount = 0;
    public TextPaint spanPaint = null;

    public ScalableTextView(Context context) {
        super(context);
        initPaints();
    }
    
    /**
     * measurePaint stays at maxFontSize for layout; drawPaint starts there and onMeasure lowers
     * its size when the text must shrink.
     */
    public final void initPaints() {
        measurePaint = new TextPaint();
        measurePaint.setTextSize(maxFontSize);
        measurePaint.getFontMetrics(measureMetrics);
        
        drawPaint = new TextPaint();
        drawPaint.setTextSize(maxFontSize);
        drawPaint.setAntiAlias(true);
    }
    
    public ScalableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.ScalableTextView);
        
        text = a.getString(Styleable.ScalableTextView_text);
        maxFontSize = a.getDimensionPixelSize(Styleable.ScalableTextView_maxFontSize, 50);
        minFontSize = a.getDimensionPixelSize(Styleable.ScalableTextView_minFontSize, 5);
        gravity = a.getInt(Styleable.ScalableTextView_gravity, Gravity.CENTER);
        widthExcess = a.getFloat(Styleable.ScalableTextView_widthExcess, 1f);
        align = a.getInt(Styleable.ScalableTextView_align, 2);
        
        a.recycle();
        
        // Keeps minFontSize positive and maxFontSize no smaller than it, since the size search and
        // the fallback wrap width divide by font sizes.
        if (minFontSize <= 0) {
            minFontSize = 1f;
        }
        
        if (maxFontSize < minFontSize) {
            maxFontSize = minFontSize;
        }
        
        initPaints();
    }
    
    public int getAlign() {
        return align;
    }

    public int getGravity() {
        return gravity;
    }

    public CharSequence getText() {
        return text;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        int numLines = lines.size();

        if (text != null && numLines > 0 && contentWidth > 0 && contentHeight > 0) {
            final CharSequence text = this.text;
            
            // Spans are copied into spanRanges once per text and sorted by start, so the draw loop
            // only ever moves forward through them.
            if (!spansScanned && text instanceof Spanned) {
                Spanned spanned = (Spanned) text;
                CharacterStyle[] spans = spanned.getSpans(0, spanned.length(), CharacterStyle.class);
                if (spans == null || spans.length == 0) {
                    spanCount = 0;
                } else {
                    int n = spans.length;
                    spanCount = n;
                    if (spanRanges == null || n > spanRanges.length) {
                        spanRanges = new SpanRange[n];
                    }
                    for (int i = 0; i < n; i++) {
                        SpanRange sr = spanRanges[i];
                        if (sr == null) {
                            sr = new SpanRange();
                            spanRanges[i] = sr;
                        }
                        sr.style = spans[i];
                        sr.start = spanned.getSpanStart(spans[i]);
                        sr.end = spanned.getSpanEnd(spans[i]);
                    }
                    if (n >= 2) {
                        Arrays.sort(spanRanges, 0, n, (a, b) -> a.start - b.start);
                    }
                    if (spanPaint == null) {
                        spanPaint = new TextPaint();
                    }
                }
                spansScanned = true;
            }
            // spanIdx carries over from line to line; because lines and spans both run forward, a
            // span that crosses a line end stays current for the next line. -1 means no spans are
            // left, and each remaining line is then drawn in one call.
            int spanIdx = spanCount > 0 ? 0 : -1;

            contentRect.left = getPaddingLeft();
            contentRect.top = getPaddingTop();
            contentRect.right = getWidth() - getPaddingRight();
            contentRect.bottom = getHeight() - getPaddingBottom();

            // Gravity places the contentWidth by contentHeight block inside the padded area and
            // writes its position to placedRect.
            Gravity.apply(gravity, contentWidth, contentHeight, contentRect, placedRect);

            float left;
            // firstLineTop is negative, so subtracting it turns the block top into the first
            // baseline: a top of 10 with a metric top of -40 puts the baseline at 50.
            float top = placedRect.top - firstLineTop;

            for (TextSegment line : lines) {
                // An empty line is skipped without advancing top, so it takes no vertical space.
                if (line.start >= line.end) {
                    continue;
                }

                switch (align) {
                    case 1:
                        left = placedRect.right - line.width;
                        break;

                    case 2:
                        left = (placedRect.left + placedRect.right - line.width) / 2;
                        break;

                    default:
                        left = placedRect.left;
                }

                TextPaint paint = drawPaint;
                float curTextY = top;

                if (spanIdx >= 0) {
                    // Text has styled spans
                    int lo = line.start, endPos = line.end;
                    // Each pass draws one run, either the plain text up to the next span or the
                    // part of the current span that lies inside this line, and advances lo and
                    // left by the drawn width.
                    while (lo < endPos) {
                        if (spanIdx < 0 || spanIdx >= spanCount) {
                            spanIdx = -1;
                            break;
                        }
                        SpanRange sr;
                        // Steps past spans that end at or before lo; if none are left, the rest of
                        // the line is drawn plainly after the loop.
                        if (lo >= (sr = spanRanges[spanIdx]).end) {
                            do {
                                if (++spanIdx >= spanCount) {
                                    spanIdx = -1;
                                    break;
                                }
                            } while (spanRanges[spanIdx].end <= lo);
                            if (spanIdx < 0) {
                                break;
                            }
                            sr = spanRanges[spanIdx];
                        }
                        int ss = sr.start;
                        // The next span starts after this line ends, so the remainder is plain and
                        // is drawn after the loop.
                        if (ss >= endPos) {
                            break;
                        }
                        if (ss > lo) {
                            // Plain text before the span
                            canvas.drawText(text, lo, ss, left, curTextY, paint);
                            float tw = paint.measureText(text, lo, ss);
                            left += tw;
                            lo = ss;
                            continue;
                        }
                        int se = sr.end;
                        // A span with no length is stepped over.
                        if (se <= ss) {
                            spanIdx++;
                            continue;
                        }
                        // Starting a new span
                        TextPaint usePaint = spanPaint;
                        // Starts from the line paint so the span changes only what its own style
                        // changes.
                        usePaint.set(paint);
                        float spanTextY = curTextY;
                        // Subscript text is drawn at 80% size and lowered by 40% of the ascent,
                        // which is negative, so subtracting it moves the baseline down; other
                        // styles apply their own draw state.
                        if (sr.style instanceof SubscriptSpan) {
                            spanTextY -= paint.ascent() * 0.4f;
                            usePaint.setTextSize(paint.getTextSize() * 0.8f);
                        } else {
                            sr.style.updateDrawState(usePaint);
                        }
                        // The span is clipped at the line end; spanIdx stays on it so its
                        // remainder starts the next line.
                        int se2 = Math.min(endPos, se);
                        canvas.drawText(text, lo, se2, left, spanTextY, usePaint);
                        left += usePaint.measureText(text, lo, se2);
                        if (!(sr.style instanceof SubscriptSpan)) {
                            curTextY = spanTextY;
                        }
                        lo = se2;
                    }
                    if (lo < endPos) {
                        canvas.drawText(text, lo, endPos, left, curTextY, paint);
                    }
                } else {
                    canvas.drawText(text, line.start, line.end, left, curTextY, drawPaint);
                }
                
                top += lineHeight;
            }
        }
    }

    /**
     * Runs in two stages: it wraps the text into lines in maxFontSize units, then chooses the draw
     * size that fits those lines into the measured space.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {        
        final int lr = getPaddingLeft() + getPaddingRight();
        final int tb = getPaddingTop() + getPaddingBottom();
        
        int w = View.MeasureSpec.getSize(widthMeasureSpec) - lr;
        int h = View.MeasureSpec.getSize(heightMeasureSpec) - tb;
        final int mw = View.MeasureSpec.getMode(widthMeasureSpec);
        final int mh = View.MeasureSpec.getMode(heightMeasureSpec);
        
        // Reset so that null text or no space gives a zero content size and onDraw draws nothing.
        contentWidth = contentHeight = 0;
        lineHeight = firstLineTop = 0f;
        
        // Height available for the wrapped text at the maximum font size
        float heightLimit = Float.POSITIVE_INFINITY;
        float lineWidth;
        
        // A bounded width wraps at the content width times widthExcess; an unspecified width or
        // height imposes no limit.
        if (mw != View.MeasureSpec.UNSPECIFIED) {            
            lineWidth = w * widthExcess;
        } else {
            lineWidth = Float.POSITIVE_INFINITY;
        }
        
        if (mh != View.MeasureSpec.UNSPECIFIED) {
            heightLimit = h;
        }
        
        lines.clear();
        
        if (text != null && lineWidth > 0 && heightLimit > 0) {
            // Splits the text into runs between break characters: "a b-c\nd" gives "a", "b-" with
            // leadingSpace, "c" with forcedBreak, and "d".
            if (!segmentsReady) {
                final int n = text.length();
                segments.clear();
                int st = 0;
                boolean spn = false;
                for (int i = 0; i < n; i++) {
                    char c = text.charAt(i);
                    if (BREAK_CHARACTERS.contains(c)) {
                        boolean isSpace = c == ' ', isBreak = c == '\n';
                        int en = isSpace || isBreak ? i : i + 1;
                        if (en > st) {
                            TextSegment seg = new TextSegment(st, en, spn, isBreak);
                            segments.add(seg);
                        } else if (isBreak && !segments.isEmpty()) {
                            // A newline right after another break closes the segment before it.
                            TextSegment last = segments.remove(segments.size() - 1);
                            // TextSegment bounds are final, so the segment is replaced rather than
                            // edited; its width is filled in by the width pass that follows.
                            segments.add(new TextSegment(last.start, last.end, last.leadingSpace, true));
                        }
                        st = i + 1;
                        spn = isSpace;
                    }
                }
                // Text after the last break character forms the final segment.
                if (st < n) {
                    TextSegment seg = new TextSegment(st, n, spn, false);
                    segments.add(seg);
                }
                segmentsReady = true;
            }
            
            // Widths are measured at maxFontSize and reused until a setter clears widthsComputed.
            if (!widthsComputed) {
                for (TextSegment seg: segments) {
                    seg.width = seg.measureWidth(text, measurePaint);
                }
                dashWidth = measurePaint.measureText("\u2014");
                widthsComputed = true;
            }
            
            if (segments.size() == 0) {
                // Gotta do nothing
            } else if (segments.size() == 1) {
                // A lone segment becomes the only line without any wrapping.
                TextSegment seg = new TextSegment(segments.get(0));
                lines.add(seg);
            } else {
                float maxWidth = 0f;
                
                for (TextSegment seg : segments) {
                    float width = seg.width;
                    if (width > maxWidth) {
                        maxWidth = width;
                    }
                }
                
                // A segment wider than the line cannot be split, so the wrap width grows to fit it
                // and the height limit grows by the same ratio: a 200 line with a 300 segment
                // becomes 300, and the height limit grows by 1.5.
                if (maxWidth > lineWidth) {
                    heightLimit *= maxWidth / lineWidth;
                    lineWidth = maxWidth;
                }
                
                float totalHeight;
                int numLines = countLines(lineWidth);
                // Block height at maxFontSize: bottom minus top for each line, plus leading
                // between lines.
                totalHeight = numLines * (measureMetrics.bottom - measureMetrics.top) + (numLines - 1) * measureMetrics.leading;
                
                if (totalHeight > heightLimit) {
                    // Binary search for the largest font size whose wrapping still fits the height
                    int lw = (int) minFontSize, hw = (int) maxFontSize;
                    float lastValidLineWidth = 0f;
                    
                    while (lw < hw) {
                        final int check = (lw + hw) / 2;
                        
                        // Shrinking the font to check is modelled as widening the line and the
                        // height limit by k = maxFontSize / check while keeping maxFontSize
                        // widths; with max 50 and check 25, k is 2 and a 200 line is tested at 400
                        // against twice the height limit.
                        float k = maxFontSize / check;
                        float testLineWidth = lineWidth * k;
                        
                        numLines = countLines(testLineWidth);
                        totalHeight = numLines * (measureMetrics.bottom - measureMetrics.top) + (numLines - 1) * measureMetrics.leading;
                        if (totalHeight > heightLimit * k) {
                            hw = check;
                        } else {
                            lw = check + 1; // don't check this twice
                            lastValidLineWidth = testLineWidth;
                        }
                    }
                    
                    // When no size fits, the text wraps as if drawn at minFontSize, with the line
                    // width scaled by maxFontSize / minFontSize.
                    if (lastValidLineWidth == 0) {
                        lineWidth = lineWidth * maxFontSize / minFontSize;
                    } else {
                        lineWidth = lastValidLineWidth;
                    }
                }
                
                // Greedy wrap with the same rules as countLines: a segment joins the current line
                // unless it, plus dashWidth after a space, pushes the line past lineWidth; ll <= 0
                // marks the start of a new line.
                final Iterator<TextSegment> iter = segments.iterator();
                
                int st = 0, en = 0;
                float ll = 0f;
                
                while (iter.hasNext()) {
                    final TextSegment seg = iter.next();
                    
                    if (ll <= 0f) {
                        st = seg.start;
                        en = seg.end;
                        ll = seg.width;
                    } else {
                        ll += seg.width + (seg.leadingSpace ? dashWidth : 0f);
                        if (ll > lineWidth) {
                            if (en > st) {
                                lines.add(new TextSegment(st, en));
                            }
                            
                            st = seg.start;
                            en = seg.end;
                            ll = seg.width;
                        } else {
                            en = seg.end;
                        }
                    }
                    
                    // A newline ends the line after this segment however short it is; setting st
                    // to en keeps the next start from reusing this range.
                    if (seg.forcedBreak) {
                        lines.add(new TextSegment(st, en));
                        st = en;
                        ll = 0f;
                    }
                }
                
                if (en > st) {
                    lines.add(new TextSegment(st, en));
                }
            }
        }
        
        int numLines = lines.size();
        
        // Sizing only runs when there are lines and each bounded dimension is positive.
        if (numLines > 0 && (w > 0 || mw == View.MeasureSpec.UNSPECIFIED) && (h > 0 || mh == View.MeasureSpec.UNSPECIFIED)) {
            float totalHeight;
            
            lineHeight = measureMetrics.bottom - measureMetrics.top + measureMetrics.leading;
            firstLineTop = measureMetrics.top;
            
            totalHeight = numLines * (measureMetrics.bottom - measureMetrics.top) + (numLines - 1) * measureMetrics.leading;
            
            float jlw = 0f;
            int ww = 0;
            float t = maxFontSize;
            
            // The height limit scales the size in proportion and truncates it: with max 50, h 300
            // and a block height of 400, t becomes 37.
            if (mh != View.MeasureSpec.UNSPECIFIED && totalHeight > h) {
                int fs = (int) (t * h / totalHeight);
                t = fs;
            }
            
            // Finds the widest line at maxFontSize and keeps its index in ww.
            for (int i = 0; i < numLines; i++) {
                TextSegment seg = lines.get(i);
                float sw = seg.measureWidth(text, measurePaint);
                seg.width = sw;
                
                if (sw > jlw) {
                    jlw = sw;
                    ww = i;
                }
            }
            
            if (mw != View.MeasureSpec.UNSPECIFIED) {
                // Scales the size so the widest line fits w, truncated to a whole size: a 500 wide
                // line at size 50 with w 300 gives 30.
                if (jlw > w) {
                    t = (int) Math.min(t, maxFontSize * w / jlw);
                }
            }
            
            final float lc = Math.min(minFontSize, maxFontSize);
            t = Math.max(t, lc);
            
            drawPaint.setTextSize(t);
            
            // Widths do not scale exactly with size, so if the widest line still overflows w, the
            // size drops by one but not below the minimum. The metrics and line widths are then
            // redone at the draw size so onDraw places text where it is drawn.
            if (t < maxFontSize) {
                if (t > lc && lines.get(ww).measureWidth(text, drawPaint) > w) {
                    drawPaint.setTextSize(t = Math.max(lc, t - 1));
                }
                
                drawPaint.getFontMetrics(drawMetrics);
                
                lineHeight = drawMetrics.bottom - drawMetrics.top + drawMetrics.leading;
                firstLineTop = drawMetrics.top;
                
                jlw = 0f;
                
                totalHeight = numLines * (drawMetrics.bottom - drawMetrics.top) + (numLines - 1) * drawMetrics.leading;
                
                for (TextSegment seg : lines) {
                    float sw = seg.measureWidth(text, drawPaint);
                    seg.width = sw;
                    
                    if (sw > jlw) {
                        jlw = sw;
                    }
                }
            }
            
            // The block size is truncated to whole pixels and used by onDraw with Gravity.
            contentWidth = (int) jlw;
            contentHeight = (int) totalHeight;
        }
        
        // Padding is added back and the result is reconciled with the measure spec by
        // resolveSizeAndState.
        w = Math.max(contentWidth + lr, getSuggestedMinimumWidth());
        h = Math.max(contentHeight + tb, getSuggestedMinimumHeight());
        
        setMeasuredDimension(resolveSizeAndState(w, widthMeasureSpec, 0),
                resolveSizeAndState(h, heightMeasureSpec, 0));
    }

    /**
     * Alignment only moves lines within the block, so a redraw suffices.
     */
    public void setAlign(int align) {
        if (this.align != align) {
            this.align = align;
            invalidate();
        }
    }

    public void setGravity(int gravity) {
        if (this.gravity != gravity) {
            this.gravity = gravity;
            invalidate();
        }
    }

    /**
     * Line widths and measureMetrics are taken at maxFontSize, so both are refreshed and a new
     * layout is requested.
     */
    public void setMaxFontSize(float maxFontSize) {
        if (maxFontSize > 0 && maxFontSize != this.maxFontSize) {
            this.maxFontSize = maxFontSize;
            widthsComputed = false;
            measurePaint.setTextSize(maxFontSize);
            measurePaint.getFontMetrics(measureMetrics);
            requestLayout();
            invalidate();
        }
    }

    /**
     * Requests a new layout so the size search uses the new lower bound.
     */
    public void setMinFontSize(float minFontSize) {
        if (this.minFontSize != minFontSize && minFontSize > 0) {
            this.minFontSize = minFontSize;
            widthsComputed = false;
            requestLayout();
            invalidate();
        }
    }

    public void setText(int resId) {
        setText(getContext().getResources().getText(resId));
    }

    public void setTextColor(int color) {
        drawPaint.setColor(color);
        invalidate();
    }

    /**
     * New text discards the cached segments, widths and scanned spans; the spanRanges array is
     * kept for reuse.
     */
    public void setText(CharSequence text) {
        this.text = text;
        segmentsReady = false;
        widthsComputed = false;
        spansScanned = false;
        spanCount = 0;
        invalidate();
        requestLayout();
    }
    
    // Counts the lines the segments wrap into at the given line width
    public final int countLines(float lineWidth) {
        // Counts lines the same way onMeasure builds them: with widths 60, 50, 40, no dashWidth
        // and a line width of 100, the totals are 60 then 110, which ends line one; 50+40 = 90
        // then makes two lines.
        float jlw = 0f;
        int numLines = 0;
        
        final Iterator<TextSegment> iter = segments.iterator();
        
        while (iter.hasNext()) {
            final TextSegment seg = iter.next();
            
            if (jlw <= 0f) {
                jlw = seg.width;
            } else {
                jlw += seg.width + (seg.leadingSpace ? dashWidth : 0f);
                if (jlw > lineWidth) {
                    numLines++;
                    jlw = seg.width;
                }
            }
            
            if (seg.forcedBreak) {
                numLines++;
                jlw = 0f;
            }
        }
        
        if (jlw > 0) {
            numLines++;
        }
        
        return numLines;
    }
}
