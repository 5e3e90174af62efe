package com.elsarix.extension.cameraui;

public final class R {
    /**
     * Private constructor
     */
    private R() {
    }

    public static final class string {
        public static int cameraui_extensionid = 0x7f0e003f;

        /**
         * Private constructor
         */
        private string() {
        }
    }

    public static final class xml {
        public static int elsarix_cameraui_paths = 0x7f110001;

        /**
         * Private constructor
         */
        private xml() {
        }
    }
}
