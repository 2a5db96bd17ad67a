package com.renrerex.library;

public final class R {

    private R() {}

    public static final class attr {

        private attr() {}

        public static final int autoAdjustPadding = 0x7f040053;
        public static final int background_blur = 0x7f04006e;
        public static final int background_blur_type = 0x7f04006f;
        public static final int background_bottom_left_radius = 0x7f040070;
        public static final int background_bottom_right_radius = 0x7f040071;
        public static final int background_color = 0x7f040072;
        public static final int background_radius = 0x7f040073;
        public static final int background_radius_half = 0x7f040074;
        public static final int background_radius_weight = 0x7f040075;
        public static final int background_top_left_radius = 0x7f040076;
        public static final int background_top_right_radius = 0x7f040077;
        public static final int clipToOutline = 0x7f0401bb;
        public static final int gradient_angle = 0x7f04035b;
        public static final int gradient_center_color = 0x7f04035c;
        public static final int gradient_colors = 0x7f04035d;
        public static final int gradient_end_color = 0x7f04035e;
        public static final int gradient_margin = 0x7f04035f;
        public static final int gradient_offset_x = 0x7f040360;
        public static final int gradient_offset_y = 0x7f040361;
        public static final int gradient_positions = 0x7f040362;
        public static final int gradient_start_color = 0x7f040363;
        public static final int shadow_array = 0x7f0405e6;
        public static final int shadow_blur = 0x7f0405e7;
        public static final int shadow_color = 0x7f0405e8;
        public static final int shadow_offset_x = 0x7f0405e9;
        public static final int shadow_offset_y = 0x7f0405ea;
        public static final int shadow_spread = 0x7f0405eb;
        public static final int stroke_blur = 0x7f04067f;
        public static final int stroke_blur_type = 0x7f040680;
        public static final int stroke_color = 0x7f040681;
        public static final int stroke_draw_as_overlay = 0x7f040682;
        public static final int stroke_gradient_angle = 0x7f040683;
        public static final int stroke_gradient_center_color = 0x7f040684;
        public static final int stroke_gradient_colors = 0x7f040685;
        public static final int stroke_gradient_end_color = 0x7f040686;
        public static final int stroke_gradient_offset_x = 0x7f040687;
        public static final int stroke_gradient_offset_y = 0x7f040688;
        public static final int stroke_gradient_positions = 0x7f040689;
        public static final int stroke_gradient_start_color = 0x7f04068a;
        public static final int stroke_type = 0x7f04068b;
        public static final int stroke_width = 0x7f04068c;
    }

    public static final class id {

        private id() {}

        public static final int CENTER = 0x7f0a0005;
        public static final int INNER = 0x7f0a000f;
        public static final int INSIDE = 0x7f0a0010;
        public static final int NORMAL = 0x7f0a0015;
        public static final int OUTER = 0x7f0a0017;
        public static final int OUTSIDE = 0x7f0a0018;
        public static final int SOLID = 0x7f0a0029;
    }

    public static final class styleable {

        private styleable() {}

        public static final int[] ShadowLayout = {
            android.R.attr.background, android.R.attr.alpha, R.attr.autoAdjustPadding, R.attr.background_blur,
            R.attr.background_blur_type, R.attr.background_bottom_left_radius, R.attr.background_bottom_right_radius,
            R.attr.background_color, R.attr.background_radius, R.attr.background_radius_half,
            R.attr.background_radius_weight, R.attr.background_top_left_radius, R.attr.background_top_right_radius,
            R.attr.clipToOutline, R.attr.gradient_angle, R.attr.gradient_center_color, R.attr.gradient_colors,
            R.attr.gradient_end_color, R.attr.gradient_margin, R.attr.gradient_offset_x, R.attr.gradient_offset_y,
            R.attr.gradient_positions, R.attr.gradient_start_color, R.attr.shadow_array, R.attr.shadow_blur,
            R.attr.shadow_color, R.attr.shadow_offset_x, R.attr.shadow_offset_y, R.attr.shadow_spread,
            R.attr.stroke_blur, R.attr.stroke_blur_type, R.attr.stroke_color, R.attr.stroke_draw_as_overlay,
            R.attr.stroke_gradient_angle, R.attr.stroke_gradient_center_color, R.attr.stroke_gradient_colors,
            R.attr.stroke_gradient_end_color, R.attr.stroke_gradient_offset_x, R.attr.stroke_gradient_offset_y,
            R.attr.stroke_gradient_positions, R.attr.stroke_gradient_start_color, R.attr.stroke_type,
            R.attr.stroke_width,
        };
        public static final int ShadowLayout_android_alpha = 1;
        public static final int ShadowLayout_android_background = 0;
        public static final int ShadowLayout_autoAdjustPadding = 2;
        public static final int ShadowLayout_background_blur = 3;
        public static final int ShadowLayout_background_blur_type = 4;
        public static final int ShadowLayout_background_bottom_left_radius = 5;
        public static final int ShadowLayout_background_bottom_right_radius = 6;
        public static final int ShadowLayout_background_color = 7;
        public static final int ShadowLayout_background_radius = 8;
        public static final int ShadowLayout_background_radius_half = 9;
        public static final int ShadowLayout_background_radius_weight = 10;
        public static final int ShadowLayout_background_top_left_radius = 11;
        public static final int ShadowLayout_background_top_right_radius = 12;
        public static final int ShadowLayout_clipToOutline = 13;
        public static final int ShadowLayout_gradient_angle = 14;
        public static final int ShadowLayout_gradient_center_color = 15;
        public static final int ShadowLayout_gradient_colors = 16;
        public static final int ShadowLayout_gradient_end_color = 17;
        public static final int ShadowLayout_gradient_margin = 18;
        public static final int ShadowLayout_gradient_offset_x = 19;
        public static final int ShadowLayout_gradient_offset_y = 20;
        public static final int ShadowLayout_gradient_positions = 21;
        public static final int ShadowLayout_gradient_start_color = 22;
        public static final int ShadowLayout_shadow_array = 23;
        public static final int ShadowLayout_shadow_blur = 24;
        public static final int ShadowLayout_shadow_color = 25;
        public static final int ShadowLayout_shadow_offset_x = 26;
        public static final int ShadowLayout_shadow_offset_y = 27;
        public static final int ShadowLayout_shadow_spread = 28;
        public static final int ShadowLayout_stroke_blur = 29;
        public static final int ShadowLayout_stroke_blur_type = 30;
        public static final int ShadowLayout_stroke_color = 31;
        public static final int ShadowLayout_stroke_draw_as_overlay = 32;
        public static final int ShadowLayout_stroke_gradient_angle = 33;
        public static final int ShadowLayout_stroke_gradient_center_color = 34;
        public static final int ShadowLayout_stroke_gradient_colors = 35;
        public static final int ShadowLayout_stroke_gradient_end_color = 36;
        public static final int ShadowLayout_stroke_gradient_offset_x = 37;
        public static final int ShadowLayout_stroke_gradient_offset_y = 38;
        public static final int ShadowLayout_stroke_gradient_positions = 39;
        public static final int ShadowLayout_stroke_gradient_start_color = 40;
        public static final int ShadowLayout_stroke_type = 41;
        public static final int ShadowLayout_stroke_width = 42;
    }
}
