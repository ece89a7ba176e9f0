package com.rentano.game.unityapi;

public final class R
{
	private R()
	{
	}

	public static final class anim
	{

		private anim()
		{
		}

		public static final int base_loading_large_anim = 0x7f05000a;
		
	}

	public static final class drawable
	{

		private drawable()
		{
		}

		public static final int loading = 0x7f0200fc;
		public static final int shape_dialog_bg = 0x7f020112;

	}

	public static final class id
	{

		private id()
		{
		}

		public static final int pb_load = 0x7f0b0047;
		public static final int tv_load_dialog = 0x7f0b0049;
	}

	public static final class layout
	{
		private layout()
		{
		}

		public static final int view_loding = 0x7f04005b;

		
	}

	public static final class string
	{

		private string()
		{
		}

		public static final int app_name = 0x7f080009;

	}

	public static final class style
	{

		private style()
		{
		}

		public static final int CustomDialog = 0x7f090002;
		
	}

}
