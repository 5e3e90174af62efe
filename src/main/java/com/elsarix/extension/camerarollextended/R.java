package com.elsarix.extension.camerarollextended;

public final class R {
    /**
     * Private constructor
     */
    private R() {
    }

    public static final class color {
        public static int default_text_color = 0x7f050045;
        public static int folder_text_color = 0x7f05004d;

        /**
         * Private constructor
         */
        private color() {
        }
    }

    public static final class dimen {
        public static int folder_cover_size = 0x7f060063;
        public static int image_size = 0x7f06006b;
        public static int space_size = 0x7f06007e;

        /**
         * Private constructor
         */
        private dimen() {
        }
    }

    public static final class drawable {
        public static int action_btn = 0x7f070052;
        public static int asv = 0x7f070054;
        public static int asy = 0x7f070055;
        public static int btn_back = 0x7f070057;
        public static int btn_selected = 0x7f070060;
        public static int btn_unselected = 0x7f070061;
        public static int default_check = 0x7f070075;
        public static int default_check_s = 0x7f070076;
        public static int default_error = 0x7f070077;
        public static int ic_menu_back = 0x7f070089;
        public static int selector_indicator = 0x7f07009b;
        public static int text_indicator = 0x7f07009f;

        /**
         * Private constructor
         */
        private drawable() {
        }
    }

    public static final class id {
        public static int btn_back = 0x7f080074;
        public static int btn_back_txt = 0x7f080075;
        public static int category_btn = 0x7f08007d;
        public static int checkmark = 0x7f080086;
        public static int commit = 0x7f08008d;
        public static int cover = 0x7f080093;
        public static int footer = 0x7f0800c7;
        public static int grid = 0x7f0800cf;
        public static int image = 0x7f0800de;
        public static int image_grid = 0x7f0800df;
        public static int indicator = 0x7f0800e2;
        public static int mask = 0x7f0800f4;
        public static int name = 0x7f0800fd;
        public static int preview = 0x7f080117;
        public static int size = 0x7f080139;
        public static int timeline_area = 0x7f080165;

        /**
         * Private constructor
         */
        private id() {
        }
    }

    public static final class layout {
        public static int activity_default = 0x7f0b001c;
        public static int cmp_customer_actionbar = 0x7f0b0020;
        public static int fragment_multi_image = 0x7f0b0026;
        public static int list_item_camera = 0x7f0b0029;
        public static int list_item_folder = 0x7f0b002a;
        public static int list_item_image = 0x7f0b002b;

        /**
         * Private constructor
         */
        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f0e0028;
        public static int btn_back = 0x7f0e002d;
        public static int btn_category = 0x7f0e002e;
        public static int btn_done = 0x7f0e002f;
        public static int btn_gone = 0x7f0e0030;
        public static int camera_text = 0x7f0e003d;
        public static int camerarollextended_extensionid = 0x7f0e003e;
        public static int folder_all = 0x7f0e005b;
        public static int msg_amount_limit = 0x7f0e005e;
        public static int msg_no_camera = 0x7f0e005f;
        public static int preview = 0x7f0e0061;
        public static int timeline_area = 0x7f0e006e;
        public static int timeline_area_date = 0x7f0e006f;

        /**
         * Private constructor
         */
        private string() {
        }
    }
}
