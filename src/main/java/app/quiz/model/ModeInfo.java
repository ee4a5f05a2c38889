/*
 * The shared, immutable configuration of a mode, copied field by field from a builder. The
 * builder's self-typed parameter B lets subclass builders return their own type.
 */
package app.quiz.model;

import java.util.Map;

public class ModeInfo {
    public final String name;
    public final int iconRes;
    public final int titleRes;
    public final int flags;
    public final Map<String, Integer> options;

    public ModeInfo(ModeInfoBuilder<?> builder) {
        name = builder.name;
        iconRes = builder.iconRes;
        titleRes = builder.titleRes;
        flags = builder.flags;
        // The options map is shared with the builder, not copied, and stays null unless the
        // builder set it.
        options = builder.options;
    }

    public static abstract class ModeInfoBuilder<B extends ModeInfoBuilder<B>> {
        public String name;
        public int iconRes;
        public int titleRes;
        public int flags;
        public Map<String, Integer> options;
    }
}
