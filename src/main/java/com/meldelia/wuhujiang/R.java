package com.meldelia.wuhujiang;

public final class R {
	public static final class drawable {
		public static final int icon = 0x7f02036e;
		public static final int img_tiaoguo_word = 0x7f020372;
		
	}

	public static final class style {
		public static final int fanyou_DialogParent = 0x7f0c005a;
		public static final int fanyou_txt_button = 0x7f0c005d;
		public static final int fanyou_txt_main = 0x7f0c005c;
		public static final int fanyou_txt_title = 0x7f0c005b;
		public static final int fanyou_view_divider = 0x7f0c005e;
	}

	public static final class string {
		public static final int Cancle = 0x7f0806de;
		public static final int DownLoadError = 0x7f0806e1;
		public static final int GOTOSDKExitMsg = 0x7f0806dc;
		public static final int GoToSDKExitTitle = 0x7f0806db;
		public static final int NO = 0x7f0806e0;
		public static final int NoSdCard = 0x7f0806d9;
		public static final int PleaseCheckNet = 0x7f0806e2;
		public static final int PleaseWait = 0x7f0806d4;
		public static final int Sure = 0x7f0806dd;
		public static final int SureToExitMsg = 0x7f0806da;
		public static final int SureToExitTitle = 0x7f0806d8;
		public static final int Tishi = 0x7f0806f1;
		public static final int UpdateText = 0x7f0806d6;
		public static final int UpdateTextEnd = 0x7f0806d7;
		public static final int UpdateTitle = 0x7f0806d5;
		public static final int YES = 0x7f0806df;
		public static final int alypay_result_4000 = 0x7f0806e6;
		public static final int alypay_result_4001 = 0x7f0806e7;
		public static final int alypay_result_4003 = 0x7f0806e8;
		public static final int alypay_result_4004 = 0x7f0806e9;
		public static final int alypay_result_4005 = 0x7f0806ea;
		public static final int alypay_result_4006 = 0x7f0806eb;
		public static final int alypay_result_4010 = 0x7f0806ec;
		public static final int alypay_result_6000 = 0x7f0806ed;
		public static final int alypay_result_6001 = 0x7f0806ee;
		public static final int alypay_result_6002 = 0x7f0806ef;
		public static final int alypay_result_9000 = 0x7f0806e5;
		public static final int app_name = 0x7f0806d3;
		public static final int cangetfreecard = 0x7f0806f4;
		public static final int cangetmiji = 0x7f0806f5;
		public static final int confirm_install = 0x7f0806e4;
		public static final int confirm_install_hint = 0x7f0806e3;
		public static final int goodmorning = 0x7f0806f7;
		public static final int goodmorningtips = 0x7f0806f8;
		public static final int gzbm = 0x7f0806fe;
		public static final int gzzbxz = 0x7f0806fc;
		public static final int imageisnotrightformedtips = 0x7f0806f9;
		public static final int installAli = 0x7f0806f0;
		public static final int jtgczrc = 0x7f0806fd;
		public static final int paying = 0x7f0806f2;
		public static final int qyhjljs = 0x7f0806fb;
		public static final int rectoolong = 0x7f0806fa;
		public static final int tilineilifull = 0x7f0806f3;
		public static final int twodaynologin = 0x7f0806f6;
		public static final int zbqhbfb = 0x7f0806ff;
		public static final int zfzgwj = 0x7f080700;
	}

	public static final class layout {
		public static final int fanyou_bind = 0x7f030108;
		public static final int fanyou_item_role = 0x7f030109;
		public static final int fanyou_result = 0x7f03010a;
		public static final int fanyou_select_roles = 0x7f03010b;
		public static final int notification = 0x7f03010d;
	}

	public static final class id {
		public static final int account_back = 0x7f10041d;
		public static final int account_ensure = 0x7f10041e;
		public static final int ed_id = 0x7f10041b;
		public static final int ed_key = 0x7f10041c;
		public static final int enter_role_listview = 0x7f100423;
		public static final int imageView = 0x7f100426;
		public static final int progressBar = 0x7f10041f;
		public static final int progress_horizontal = 0x7f100428;
		public static final int result_bt = 0x7f100422;
		public static final int result_title = 0x7f100421;
		public static final int role_item = 0x7f100420;
		public static final int text = 0x7f100427;
		public static final int textView1 = 0x7f100418;
		public static final int textView2 = 0x7f1002e8;
		public static final int textView3 = 0x7f10041a;
		public static final int textView4 = 0x7f1002ea;
		public static final int view1 = 0x7f100419;
	}
}
