package com.rentano.dhchannel;

/**
 * 自动生成的
 * 
 */
public final class R {
	private R() {
	};

	public static final class style {
		private style() {
		}

		public static final int CustomDialog = 0x7f090002;

		public static final int dh_anim_bottom = 0x7f090005;

		public static final int dh_anim_right_to_left = 0x7f090006;

		public static final int dh_dialog = 0x7f090007;

		public static final int dh_pb_horizontal = 0x7f090008;

		public static final int dh_signin_edittext = 0x7f090009;

	}

	public static final class string {
		private string() {
		}

		public static final int app_name = 0x7f080009;

		public static final int dh_account_hint = 0x7f08000a;

		public static final int dh_cancel = 0x7f08000b;

		public static final int dh_close = 0x7f08000c;

		public static final int dh_continue = 0x7f08000d;

		public static final int dh_email_hint = 0x7f08000e;

		public static final int dh_err_account_is_taken = 0x7f08000f;

		public static final int dh_err_add_order = 0x7f080010;

		public static final int dh_err_alert_window = 0x7f080011;

		public static final int dh_err_app = 0x7f080012;

		public static final int dh_err_captcha = 0x7f080013;

		public static final int dh_err_captcha_timeout = 0x7f080014;

		public static final int dh_err_connection_timeout = 0x7f080015;

		public static final int dh_err_facebook_install = 0x7f080016;

		public static final int dh_err_google_init = 0x7f080017;

		public static final int dh_err_google_invalid = 0x7f080018;

		public static final int dh_err_input_empty = 0x7f080019;

		public static final int dh_err_invalid_email = 0x7f08001a;

		public static final int dh_err_leak_order = 0x7f08001b;

		public static final int dh_err_link = 0x7f08001c;

		public static final int dh_err_link_guest = 0x7f08001d;

		public static final int dh_err_link_has_account = 0x7f08001e;

		public static final int dh_err_link_has_created = 0x7f08001f;

		public static final int dh_err_link_has_linked = 0x7f080020;

		public static final int dh_err_link_login = 0x7f080021;

		public static final int dh_err_link_not_login = 0x7f080022;

		public static final int dh_err_link_to_max = 0x7f080023;

		public static final int dh_err_linked = 0x7f080024;

		public static final int dh_err_name_format = 0x7f080025;

		public static final int dh_err_name_length = 0x7f080026;

		public static final int dh_err_name_letter_num_underline = 0x7f080027;

		public static final int dh_err_name_num = 0x7f080028;

		public static final int dh_err_name_pwd = 0x7f080029;

		public static final int dh_err_name_underline = 0x7f08002a;

		public static final int dh_err_no_connection = 0x7f08002b;

		public static final int dh_err_params = 0x7f08002c;

		public static final int dh_err_pay = 0x7f08002d;

		public static final int dh_err_pay_close = 0x7f08002e;

		public static final int dh_err_pay_fail_not_del_data = 0x7f08002f;

		public static final int dh_err_pwd_consistent = 0x7f080030;

		public static final int dh_err_pwd_inconsistent = 0x7f080031;

		public static final int dh_err_pwd_length = 0x7f080032;

		public static final int dh_err_pwd_no_record = 0x7f080033;

		public static final int dh_err_pwd_weak = 0x7f080034;

		public static final int dh_err_server_busy = 0x7f080035;

		public static final int dh_err_session_timeout = 0x7f080036;

		public static final int dh_err_signin_fail = 0x7f080037;

		public static final int dh_err_signin_guest_linked = 0x7f080038;

		public static final int dh_err_signin_security_hint = 0x7f080039;

		public static final int dh_err_signout_failed = 0x7f08003a;

		public static final int dh_err_signup_fail = 0x7f08003b;

		public static final int dh_err_terms_agree = 0x7f08003c;

		public static final int dh_err_token_expire = 0x7f08003d;

		public static final int dh_forgot_pwd = 0x7f08003e;

		public static final int dh_guest_lost_hint = 0x7f08003f;

		public static final int dh_link_dianhun = 0x7f080040;

		public static final int dh_link_esoul = 0x7f080041;

		public static final int dh_link_facebook = 0x7f080042;

		public static final int dh_link_google = 0x7f080043;

		public static final int dh_link_kick9 = 0x7f080044;

		public static final int dh_link_naver = 0x7f080045;

		public static final int dh_link_qq = 0x7f080046;

		public static final int dh_link_signin = 0x7f080047;

		public static final int dh_link_signup = 0x7f080048;

		public static final int dh_link_sina = 0x7f080049;

		public static final int dh_link_success = 0x7f08004a;

		public static final int dh_link_way = 0x7f08004b;

		public static final int dh_link_wechat = 0x7f08004c;

		public static final int dh_next = 0x7f08004d;

		public static final int dh_or = 0x7f08004e;

		public static final int dh_pay_bluepay = 0x7f08004f;

		public static final int dh_pay_bluepay_desc = 0x7f080050;

		public static final int dh_pay_google = 0x7f080051;

		public static final int dh_pay_google_desc = 0x7f080052;
		public static final int dh_pay_huaweioversea = 0x7f080053;

		public static final int dh_pay_huaweioversea_desc = 0x7f080054;

		public static final int dh_pay_list_title = 0x7f080055;

		public static final int dh_pay_mol = 0x7f080056;

		public static final int dh_pay_mol_desc = 0x7f080057;

		public static final int dh_pay_mycard = 0x7f080058;

		public static final int dh_pay_mycard_desc = 0x7f080059;

		public static final int dh_pay_onestore = 0x7f08005a;

		public static final int dh_pay_onestore_desc = 0x7f08005b;

		public static final int dh_permission_msg = 0x7f08005c;

		public static final int dh_permission_path = 0x7f08005d;

		public static final int dh_permission_phone = 0x7f08005e;

		public static final int dh_permission_storage = 0x7f08005f;

		public static final int dh_permission_title = 0x7f080060;

		public static final int dh_pwd_confirm_hint = 0x7f080061;

		public static final int dh_pwd_hint = 0x7f080062;

		public static final int dh_rate_negative = 0x7f080063;

		public static final int dh_rate_not_found = 0x7f080064;

		public static final int dh_rate_positive = 0x7f080065;

		public static final int dh_rate_title = 0x7f080066;

		public static final int dh_refresh = 0x7f080067;

		public static final int dh_remember_me = 0x7f080068;

		public static final int dh_security_mail_hint = 0x7f080069;

		public static final int dh_setting = 0x7f08006a;

		public static final int dh_share_title = 0x7f08006b;

		public static final int dh_sigin_history_logining = 0x7f08006c;

		public static final int dh_signin = 0x7f08006d;

		public static final int dh_signin_change = 0x7f08006e;

		public static final int dh_signin_clear = 0x7f08006f;

		public static final int dh_signin_dianhun = 0x7f080070;

		public static final int dh_signin_esoul = 0x7f080071;

		public static final int dh_signin_facebook = 0x7f080072;

		public static final int dh_signin_google = 0x7f080073;

		public static final int dh_signin_history_name = 0x7f080074;

		public static final int dh_signin_kick9 = 0x7f080075;

		public static final int dh_signin_naver = 0x7f080076;

		public static final int dh_signin_other = 0x7f080077;

		public static final int dh_signin_qq = 0x7f080078;

		public static final int dh_signin_quickstart = 0x7f080079;

		public static final int dh_signin_sina = 0x7f08007a;

		public static final int dh_signin_way = 0x7f08007b;

		public static final int dh_signin_wechat = 0x7f08007c;

		public static final int dh_signup_hint = 0x7f08007d;

		public static final int dh_signup_terms = 0x7f08007e;

		public static final int dh_signup_title = 0x7f08007f;

		public static final int loading = 0x7f080081;

	}

	public static final class layout {
		private layout() {
		}

		public static final int dh_ad_web = 0x7f04001f;

		public static final int dh_head_dialog = 0x7f040022;

		public static final int dh_link_dialog = 0x7f040023;

		public static final int dh_nodata_layer = 0x7f040024;

		public static final int dh_pay_list_dialog = 0x7f040025;

		public static final int dh_pay_list_item = 0x7f040026;

		public static final int dh_registration = 0x7f040028;

		public static final int dh_share_activity = 0x7f040029;

		public static final int dh_share_list_dialog = 0x7f04002a;

		public static final int dh_share_list_item = 0x7f04002b;

		public static final int dh_signin_cross_dialog = 0x7f04002c;

		public static final int dh_signin_cross_item = 0x7f04002d;

		public static final int dh_signin_dialog = 0x7f04002e;

		public static final int dh_signin_history_dialog = 0x7f04002f;

		public static final int dh_signin_history_item = 0x7f040030;

		public static final int dh_signin_union_dialog = 0x7f040031;

		public static final int dh_signup_dialog = 0x7f040032;

		public static final int dh_web_activity = 0x7f040034;

		public static final int dh_web_dialog = 0x7f040035;

		public static final int dialog_os_login = 0x7f04003c;

		public static final int dialog_os_pay = 0x7f04003d;

		public static final int dialog_ysdk_login = 0x7f04003e;

		public static final int view_loding = 0x7f04005b;

	}

	public static final class id {
		private id() {
		}

		public static final int dh_back = 0x7f0b0000;

		public static final int dh_close = 0x7f0b0001;

		public static final int dh_close_btn = 0x7f0b0002;

		public static final int dh_extra_layer = 0x7f0b0003;

		public static final int dh_extra_line = 0x7f0b0004;

		public static final int dh_forgot_pwd = 0x7f0b0005;

		public static final int dh_guest_layer = 0x7f0b0006;

		public static final int dh_link_hint = 0x7f0b0007;

		public static final int dh_link_list = 0x7f0b0008;

		public static final int dh_logo = 0x7f0b0009;

		public static final int dh_nodata_content = 0x7f0b000a;

		public static final int dh_pay_cancel_btn = 0x7f0b000b;

		public static final int dh_pay_item_desc = 0x7f0b000c;

		public static final int dh_pay_item_img = 0x7f0b000d;

		public static final int dh_pay_item_title = 0x7f0b000e;

		public static final int dh_pay_list = 0x7f0b000f;

		public static final int dh_pay_list_container = 0x7f0b0010;

		public static final int dh_pay_list_item = 0x7f0b0011;

		public static final int dh_pay_list_title = 0x7f0b0012;

		public static final int dh_pay_seperator = 0x7f0b0013;

		public static final int dh_quick_start = 0x7f0b0014;

		public static final int dh_refresh = 0x7f0b0015;

		public static final int dh_registration_btn = 0x7f0b0016;

		public static final int dh_registration_edt = 0x7f0b0017;

		public static final int dh_remember_me = 0x7f0b0018;

		public static final int dh_share_cancel_btn = 0x7f0b0019;

		public static final int dh_share_img = 0x7f0b001a;

		public static final int dh_share_item = 0x7f0b001b;

		public static final int dh_share_list = 0x7f0b001c;

		public static final int dh_share_list_container = 0x7f0b001d;

		public static final int dh_share_list_title = 0x7f0b001e;

		public static final int dh_signin = 0x7f0b001f;

		public static final int dh_signin_change = 0x7f0b0020;

		public static final int dh_signin_channel = 0x7f0b0021;

		public static final int dh_signin_cross_item = 0x7f0b0022;

		public static final int dh_signin_extra = 0x7f0b0023;

		public static final int dh_signin_guest = 0x7f0b0024;

		public static final int dh_signin_history = 0x7f0b0025;

		public static final int dh_signin_history_clear = 0x7f0b0026;

		public static final int dh_signin_history_layer = 0x7f0b0027;

		public static final int dh_signin_history_name = 0x7f0b0028;

		public static final int dh_signin_history_selector = 0x7f0b0029;

		public static final int dh_signin_list = 0x7f0b002a;

		public static final int dh_signin_name = 0x7f0b002b;

		public static final int dh_signin_other = 0x7f0b002c;

		public static final int dh_signin_pwd = 0x7f0b002d;

		public static final int dh_signin_waiting = 0x7f0b002e;

		public static final int dh_signup = 0x7f0b002f;

		public static final int dh_signup_mail = 0x7f0b0030;

		public static final int dh_signup_name = 0x7f0b0031;

		public static final int dh_signup_pwd = 0x7f0b0032;

		public static final int dh_signup_pwd_confirm = 0x7f0b0033;

		public static final int dh_signup_terms = 0x7f0b0034;

		public static final int dh_switch_btn = 0x7f0b0035;

		public static final int dh_terms_link = 0x7f0b0036;

		public static final int dh_web = 0x7f0b0037;

		public static final int dh_web_back = 0x7f0b0038;

		public static final int dh_web_close = 0x7f0b0039;

		public static final int dh_web_layer = 0x7f0b003a;

		public static final int dh_web_pb = 0x7f0b003b;

		public static final int dh_web_tool = 0x7f0b003c;

		public static final int facebook_login_btn = 0x7f0b003d;

		public static final int google_login_btn = 0x7f0b003e;

		public static final int google_pay_btn1 = 0x7f0b003f;

		public static final int google_pay_btn2 = 0x7f0b0040;

		public static final int mol_pay_btn = 0x7f0b0041;

		public static final int naver_login_btn = 0x7f0b0042;

		public static final int nodata_head = 0x7f0b0043;

		public static final int nodata_tv = 0x7f0b0044;

		public static final int nodata_view = 0x7f0b0045;

		public static final int os_login_logo = 0x7f0b0046;

		public static final int pb_load = 0x7f0b0047;

		public static final int qq_login_btn = 0x7f0b0048;

		public static final int tv_load_dialog = 0x7f0b0049;

		public static final int web_pb = 0x7f0b004a;

		public static final int web_view = 0x7f0b004b;

		public static final int wx_login_btn = 0x7f0b004c;

	}

	public static final class drawable {
		private drawable() {
		}

		public static final int dh_btn_facebook = 0x7f020082;

		public static final int dh_btn_google = 0x7f020083;

		public static final int dh_btn_green_bg = 0x7f020084;

		public static final int dh_btn_naver = 0x7f020085;

		public static final int dh_btn_orange_bg = 0x7f020086;

		public static final int dh_change_btn = 0x7f020087;

		public static final int dh_checkbox = 0x7f020088;

		public static final int dh_checked = 0x7f020089;

		public static final int dh_clear = 0x7f02008a;

		public static final int dh_close = 0x7f02008b;

		public static final int dh_dialog_bg = 0x7f02008d;

		public static final int dh_dialog_head_bg = 0x7f020091;

		public static final int dh_downarrow = 0x7f020092;

		public static final int dh_floatview = 0x7f020093;

		public static final int dh_gift = 0x7f020094;

		public static final int dh_gray_stroke = 0x7f020095;

		public static final int dh_head = 0x7f020096;

		public static final int dh_leftarrow = 0x7f020097;

		public static final int dh_link_dianhun_bg = 0x7f020098;

		public static final int dh_link_esoul_bg = 0x7f020099;

		public static final int dh_link_facebook_bg = 0x7f02009a;

		public static final int dh_link_google_bg = 0x7f02009b;

		public static final int dh_link_naver_bg = 0x7f02009c;

		public static final int dh_link_qq_bg = 0x7f02009d;

		public static final int dh_link_sina_bg = 0x7f02009e;

		public static final int dh_link_wechat_bg = 0x7f02009f;

		public static final int dh_logo = 0x7f0200a0;

		public static final int dh_nodata_bg = 0x7f0200a1;

		public static final int dh_pay_bluepay_icon = 0x7f0200a2;

		public static final int dh_pay_google_icon = 0x7f0200a3;

		public static final int dh_pay_mol_icon = 0x7f0200a4;

		public static final int dh_pay_mycard_icon = 0x7f0200a5;

		public static final int dh_pwd = 0x7f0200a6;

		public static final int dh_refresh_btn = 0x7f0200a7;

		public static final int dh_registration_logo = 0x7f0200a8;

		public static final int dh_render_00033 = 0x7f0200a9;

		public static final int dh_render_00034 = 0x7f0200aa;

		public static final int dh_render_00035 = 0x7f0200ab;

		public static final int dh_render_00036 = 0x7f0200ac;

		public static final int dh_render_00037 = 0x7f0200ad;

		public static final int dh_render_00038 = 0x7f0200ae;

		public static final int dh_render_00039 = 0x7f0200af;

		public static final int dh_render_00040 = 0x7f0200b0;

		public static final int dh_render_00041 = 0x7f0200b1;

		public static final int dh_render_00042 = 0x7f0200b2;

		public static final int dh_render_00043 = 0x7f0200b3;

		public static final int dh_render_00044 = 0x7f0200b4;

		public static final int dh_render_00045 = 0x7f0200b5;

		public static final int dh_render_00046 = 0x7f0200b6;

		public static final int dh_render_00047 = 0x7f0200b7;

		public static final int dh_render_00048 = 0x7f0200b8;

		public static final int dh_render_00049 = 0x7f0200b9;

		public static final int dh_render_00050 = 0x7f0200ba;

		public static final int dh_render_00051 = 0x7f0200bb;

		public static final int dh_render_00052 = 0x7f0200bc;

		public static final int dh_render_00053 = 0x7f0200bd;

		public static final int dh_render_00054 = 0x7f0200be;

		public static final int dh_share_facebook = 0x7f0200c5;

		public static final int dh_share_instagram = 0x7f0200c6;

		public static final int dh_share_messenger = 0x7f0200c7;

		public static final int dh_share_twitter = 0x7f0200c8;

		public static final int dh_sign_naver_bg = 0x7f0200c9;

		public static final int dh_signin_btn = 0x7f0200ca;

		public static final int dh_signin_dianhun_bg = 0x7f0200cb;

		public static final int dh_signin_esoul_bg = 0x7f0200cc;

		public static final int dh_signin_facebook_bg = 0x7f0200cd;

		public static final int dh_signin_facebook_select_bg = 0x7f0200ce;

		public static final int dh_signin_google_bg = 0x7f0200cf;

		public static final int dh_signin_google_select_bg = 0x7f0200d0;

		public static final int dh_signin_guest_bg = 0x7f0200d1;

		public static final int dh_signin_kick9_bg = 0x7f0200d2;

		public static final int dh_signin_qq_bg = 0x7f0200d3;

		public static final int dh_signin_sina_bg = 0x7f0200d4;

		public static final int dh_signin_wechat_bg = 0x7f0200d6;

		public static final int dh_text_cursor = 0x7f0200d7;

		public static final int dh_unchecked = 0x7f0200d8;

		public static final int dh_waiting = 0x7f0200d9;

		public static final int dh_ysdk_login_qq = 0x7f0200db;

		public static final int dh_ysdk_login_wx = 0x7f0200dc;

		public static final int google_pay_icon = 0x7f0200f9;

		public static final int loading = 0x7f0200fc;

		public static final int mol_logo = 0x7f020106;

		public static final int shape_dialog_bg = 0x7f020112;

		public static final int welcome = 0x7f020115;

	}

	public static final class dimen {
		private dimen() {
		}

		public static final int dh_10dp = 0x7f0a0000;

		public static final int dh_12dp = 0x7f0a0001;

		public static final int dh_16dp = 0x7f0a0002;

		public static final int dh_20dp = 0x7f0a0003;

		public static final int dh_24dp = 0x7f0a0004;

		public static final int dh_40dp = 0x7f0a0005;

		public static final int dh_50dp = 0x7f0a0006;

		public static final int dh_5dp = 0x7f0a0007;

		public static final int dh_8dp = 0x7f0a0008;

		public static final int dh_btn_medium = 0x7f0a0009;

		public static final int dh_btn_thick = 0x7f0a000a;

		public static final int dh_btn_thin = 0x7f0a000b;

		public static final int dh_dialog_min_height = 0x7f0a000c;

		public static final int dh_horizontal_margin = 0x7f0a000d;

		public static final int dh_radius = 0x7f0a000e;

		public static final int dh_txt_large = 0x7f0a000f;

		public static final int dh_txt_medium = 0x7f0a0010;

		public static final int dh_txt_small = 0x7f0a0011;

		public static final int dh_txt_tiny = 0x7f0a0012;

		public static final int dh_vertial_margin = 0x7f0a0013;

	}

	public static final class color {
		private color() {
		}

		public static final int dh_black = 0x7f070000;

		public static final int dh_blue_dark = 0x7f070001;

		public static final int dh_dialog_bg = 0x7f070002;

		public static final int dh_gray_dark = 0x7f070003;

		public static final int dh_gray_light = 0x7f070004;

		public static final int dh_green = 0x7f070005;

		public static final int dh_orange = 0x7f070006;

		public static final int dh_peach = 0x7f070007;

		public static final int dh_transparent = 0x7f070008;

		public static final int dh_txt_black = 0x7f070009;

		public static final int dh_txt_blue = 0x7f07000a;

		public static final int dh_txt_gray_dark = 0x7f07000b;

		public static final int dh_txt_gray_light = 0x7f07000c;

		public static final int dh_txt_white = 0x7f07000d;

		public static final int dh_white = 0x7f07000e;

	}

	public static final class anim {
		private anim() {
		}

		public static final int base_loading_large_anim = 0x7f05000a;

		public static final int dh_enter_from_bottom = 0x7f05000b;

		public static final int dh_enter_from_right = 0x7f05000c;

		public static final int dh_exit_to_bottom = 0x7f05000d;

		public static final int dh_exit_to_left = 0x7f05000e;

	}
}
