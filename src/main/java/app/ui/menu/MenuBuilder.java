/*
 * addItems appends one menu item per mode that ModeFactory returns for a group:
 * ModeProgressMenuItem for QuizState modes and ModeMenuItem for the rest. MenuSection bundles a
 * column count, an item list and a span lookup for one grid, and registers the lookup with
 * AppState when it is constructed. The two span arrays are only stored here.
 */
package app.ui.menu;

import androidx.recyclerview.widget.GridLayoutManager;

import app.quiz.QuizState;
import app.quiz.model.GroupSpec;
import app.quiz.model.ModeFactory;
import app.quiz.model.ModeState;
import app.resources.AppState;

import java.util.List;

public class MenuBuilder {
    public int[] firstSpanSizes;
    public int[] secondSpanSizes;

    public MenuBuilder(int[] firstSpanSizes, int[] secondSpanSizes) {
        this.firstSpanSizes = firstSpanSizes;
        this.secondSpanSizes = secondSpanSizes;
    }

    public void addItems(List<MenuItem> items, GroupSpec group) {
        // Items go in the order the modes come back, after whatever the list already holds.
        for (ModeState mode : ModeFactory.getModes(group)) {
            if (mode instanceof QuizState) {
                items.add(new ModeProgressMenuItem((QuizState) mode));
            } else {
                items.add(new ModeMenuItem(mode));
            }
        }
    }

    public static class MenuSection {
        public final int columns;
        public final List<MenuItem> items;
        public final GridLayoutManager.SpanSizeLookup spanLookup;

        public MenuSection(int columns, List<MenuItem> items, GridLayoutManager.SpanSizeLookup spanLookup) {
            this.columns = columns;
            this.items = items;
            this.spanLookup = spanLookup;
            AppState.register(spanLookup);
        }
    }
}
