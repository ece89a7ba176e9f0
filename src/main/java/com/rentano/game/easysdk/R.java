package com.rentano.game.easysdk;

public final class R {
	private R() {
	}

	public static final class anim {
		public static final int base_loading_large_anim = 2131034122;

		private anim() {
		}
	}

	public static final class drawable {
		public static final int loading = 2130837756;
		public static final int shape_dialog_bg = 2130837778;

		private drawable() {
		}
	}

	public static final class id {
		public static final int pb_load = 2131427399;
		public static final int tv_load_dialog = 2131427401;

		private id() {
		}
	}

	public static final class layout {
		public static final int view_loding = 2130968667;

		private layout() {
		}
	}

	public static final class string {
		public static final int app_name = 2131230729;
		public static final int loading = 2131230849;

		private string() {
		}
	}

	public static final class style {
		public static final int CustomDialog = 2131296258;

		private style() {
		}
	}
}
