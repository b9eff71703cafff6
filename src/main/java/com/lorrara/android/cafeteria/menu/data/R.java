package com.lorrara.android.cafeteria.menu.data;

public final class R {

    private R() {
    }

    public static final class string {
        public static int min_max_constraint_limit_text_both = 2131886417;
        public static int min_max_constraint_limit_text_max = 2131886418;
        public static int min_max_constraint_limit_text_min = 2131886419;
        public static int min_max_constraint_limit_text_single = 2131886420;
        public static int price_start = 2131886560;

        private string() {
        }
    }
}
