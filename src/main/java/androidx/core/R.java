package androidx.core;

public final class R {

    public static final class attr {
        public static final int alpha = 2130771968;
        public static final int font = 2130771973;
        public static final int fontProviderAuthority = 2130771974;
        public static final int fontProviderCerts = 2130771975;
        public static final int fontProviderFetchStrategy = 2130771976;
        public static final int fontProviderFetchTimeout = 2130771977;
        public static final int fontProviderPackage = 2130771978;
        public static final int fontProviderQuery = 2130771979;
        public static final int fontStyle = 2130771980;
        public static final int fontVariationSettings = 2130771981;
        public static final int fontWeight = 2130771982;
        public static final int ttcIndex = 2130771994;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131165207;
        public static final int notification_icon_bg_color = 2131165208;
        public static final int ripple_material_light = 2131165209;
        public static final int secondary_text_default_material_light = 2131165210;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131361812;
        public static final int compat_button_inset_vertical_material = 2131361813;
        public static final int compat_button_padding_horizontal_material = 2131361814;
        public static final int compat_button_padding_vertical_material = 2131361815;
        public static final int compat_control_corner_material = 2131361816;
        public static final int compat_notification_large_icon_max_height = 2131361817;
        public static final int compat_notification_large_icon_max_width = 2131361818;
        public static final int notification_action_icon_size = 2131361819;
        public static final int notification_action_text_size = 2131361820;
        public static final int notification_big_circle_margin = 2131361821;
        public static final int notification_content_margin_start = 2131361822;
        public static final int notification_large_icon_height = 2131361823;
        public static final int notification_large_icon_width = 2131361824;
        public static final int notification_main_column_padding_top = 2131361825;
        public static final int notification_media_narrow_margin = 2131361826;
        public static final int notification_right_icon_size = 2131361827;
        public static final int notification_right_side_padding_top = 2131361828;
        public static final int notification_small_icon_background_padding = 2131361829;
        public static final int notification_small_icon_size_as_large = 2131361830;
        public static final int notification_subtext_size = 2131361831;
        public static final int notification_top_pad = 2131361832;
        public static final int notification_top_pad_large_text = 2131361833;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2130837767;
        public static final int notification_bg = 2130837768;
        public static final int notification_bg_low = 2130837769;
        public static final int notification_bg_low_normal = 2130837770;
        public static final int notification_bg_low_pressed = 2130837771;
        public static final int notification_bg_normal = 2130837772;
        public static final int notification_bg_normal_pressed = 2130837773;
        public static final int notification_icon_background = 2130837774;
        public static final int notification_tile_bg = 2130837775;
        public static final int notify_panel_notification_icon_bg = 2130837776;
        public static final int notification_template_icon_bg = 2130837782;
        public static final int notification_template_icon_low_bg = 2130837783;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131427405;
        public static final int action_divider = 2131427406;
        public static final int action_image = 2131427407;
        public static final int action_text = 2131427408;
        public static final int actions = 2131427409;
        public static final int async = 2131427511;
        public static final int blocking = 2131427512;
        public static final int chronometer = 2131427410;
        public static final int forever = 2131427513;
        public static final int icon = 2131427411;
        public static final int icon_group = 2131427412;
        public static final int info = 2131427413;
        public static final int italic = 2131427514;
        public static final int line1 = 2131427414;
        public static final int line3 = 2131427415;
        public static final int normal = 2131427515;
        public static final int notification_background = 2131427416;
        public static final int notification_main_column = 2131427417;
        public static final int notification_main_column_container = 2131427418;
        public static final int right_icon = 2131427419;
        public static final int right_side = 2131427420;
        public static final int tag_transition_group = 2131427421;
        public static final int tag_unhandled_key_event_manager = 2131427422;
        public static final int tag_unhandled_key_listeners = 2131427423;
        public static final int text = 2131427424;
        public static final int text2 = 2131427425;
        public static final int time = 2131427426;
        public static final int title = 2131427427;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131492865;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2130968645;
        public static final int notification_action_tombstone = 2130968646;
        public static final int notification_template_custom_big = 2130968653;
        public static final int notification_template_icon_group = 2130968654;
        public static final int notification_template_part_chronometer = 2130968658;
        public static final int notification_template_part_time = 2130968659;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131230869;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131296267;
        public static final int TextAppearance_Compat_Notification_Info = 2131296268;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131296269;
        public static final int TextAppearance_Compat_Notification_Time = 2131296270;
        public static final int TextAppearance_Compat_Notification_Title = 2131296271;
        public static final int Widget_Compat_NotificationActionContainer = 2131296273;
        public static final int Widget_Compat_NotificationActionText = 2131296274;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] ColorStateListItem = {16843173, 16843551, R.attr.alpha};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }

    private R() {
    }
}
