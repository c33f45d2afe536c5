package com.example.library_commonsdk_res;

public final class R {
    public static final class drawable {
        public static final int kkk_board_btn_selector = 0x7f020373;
        public static final int kkk_board_cancelbtn_selector = 0x7f020374;
        public static final int kkk_board_close_btn_n = 0x7f020375;
        public static final int kkk_board_close_btn_p = 0x7f020376;
        public static final int kkk_board_line = 0x7f020377;
        public static final int kkk_board_ok_btn_n = 0x7f020378;
        public static final int kkk_board_ok_btn_p = 0x7f020379;
        public static final int kkk_board_post_bg = 0x7f02037a;
        public static final int kkk_board_post_contant_bg = 0x7f02037b;
        public static final int kkk_board_post_title = 0x7f02037c;
        public static final int kkk_qq_off = 0x7f02037d;
        public static final int kkk_qq_on = 0x7f02037e;
        public static final int kkk_qqlogin_btn_selector = 0x7f02037f;
        public static final int kkk_wechat_off = 0x7f020380;
        public static final int kkk_wechat_on = 0x7f020381;
        public static final int kkk_wxlogin_btn_selector = 0x7f020382;
    }

    public static final class id {
    	public static final int kkk_qqlogin_btn = 0x7f100424;
    	public static final int kkk_wxlogin_btn = 0x7f100425;
    }

    public static final class layout {
    	public static final int kkk_qqgame_login = 0x7f03010c;
    }
}
