package com.calrivik.pdf;

public final class R {
    private R() {}

    public static final class color {
        private color() {}
        public static int white = 2131034893;
        public static int teal_700 = 2131034888;
        public static int purple_200 = 2131034872;
        public static int black = 2131034145;
        public static int ic_launcher_background = 2131034209;
        public static int purple_500 = 2131034873;
        public static int teal_200 = 2131034887;
        public static int purple_700 = 2131034874;
    }

    public static final class drawable {
        private drawable() {}
        public static int search_24px = 2131165421;
        public static int keyboard_arrow_up_24px = 2131165345;
        public static int ic_launcher_foreground = 2131165335;
        public static int keyboard_arrow_down_24px = 2131165344;
        public static int share_24px = 2131165427;
        public static int ic_launcher_background = 2131165334;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
    }

    public static final class string {
        private string() {}
        public static int app_name = 2131755040;
    }

    public static final class style {
        private style() {}
        public static int Theme_PDF = 2131821173;
    }

    public static final class xml {
        private xml() {}
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
    }

}
