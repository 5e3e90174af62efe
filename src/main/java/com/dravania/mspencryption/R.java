package com.dravania.mspencryption;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f030000;
        public static final int activity_vertical_margin=0x7f030001;
    }
    public static final class layout {
        public static final int main=0x7f040000;
    }
    public static final class string {
        public static final int action_settings=0x7f080002;
        public static final int app_name=0x7f080001;
        public static final int hello=0x7f080000;
        public static final int hello_world=0x7f080004;
        public static final int title_activity_video_browser=0x7f080003;
    }
}
