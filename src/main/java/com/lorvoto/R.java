package com.lorvoto;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int ic_launcher = 0x7f02006d;
	}

	public static final class layout {
		public static final int activity_main = 0x7f04001c;
	}

	public static final class string {
		public static final int app_name = 0x7f0c0037;
		public static final int hello_world = 0x7f040001;
		public static final int title_activity_yinsi = 0x7f040002;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f050000;
		public static final int AppTheme = 0x7f0d0005;
	}
}
