package com.meltavik.main;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050004;
        public static final int red1=0x7f050000;
        public static final int red2=0x7f050001;
        public static final int red_title=0x7f050005;
        public static final int white=0x7f050002;
        public static final int white2=0x7f050003;
    }
    public static final class dimen {
        public static final int bottom_hight=0x7f060009;
        public static final int font_high=0x7f060001;
        public static final int font_title=0x7f060000;
        public static final int heigh_frame_help=0x7f06000f;
        public static final int hieght_high_list=0x7f060005;
        public static final int mairn_help_top=0x7f06000d;
        public static final int mairn_high_top=0x7f06000b;
        public static final int mairn_more_top=0x7f06000c;
        public static final int mairn_top=0x7f060003;
        public static final int marin_help=0x7f060002;
        public static final int width_avatar=0x7f06000a;
        public static final int width_frame_help=0x7f06000e;
        public static final int width_high_1=0x7f060006;
        public static final int width_high_2=0x7f060007;
        public static final int width_high_3=0x7f060008;
        public static final int width_high_list=0x7f060004;
    }
    public static final class drawable {
        public static final int bg_alert=0x7f020000;
        public static final int bg_high=0x7f020001;
        public static final int bg_highscore=0x7f020002;
        public static final int bg_itemhigh=0x7f020003;
        public static final int bg_moregame=0x7f020004;
        public static final int bg_textview=0x7f020005;
        public static final int bg_title=0x7f020006;
        public static final int btn_back_normal=0x7f020007;
        public static final int btn_back_pressed=0x7f020008;
        public static final int btn_close_normal=0x7f020009;
        public static final int btn_close_pressed=0x7f02000a;
        public static final int btn_loadmore=0x7f02000b;
        public static final int btn_xml_back=0x7f02000c;
        public static final int btn_xml_close=0x7f02000d;
        public static final int ic_launcher=0x7f02000e;
        public static final int icon=0x7f02000f;
    }
    public static final class id {
        public static final int frame_more=0x7f080012;
        public static final int framesss=0x7f080007;
        public static final int help_close=0x7f080008;
        public static final int help_title=0x7f080009;
        public static final int help_tv_1=0x7f08000a;
        public static final int help_tv_2=0x7f08000b;
        public static final int high_tv_1=0x7f08000e;
        public static final int high_tv_2=0x7f08000f;
        public static final int high_tv_3=0x7f080010;
        public static final int highscore_back=0x7f08000c;
        public static final int highscore_frame=0x7f08000d;
        public static final int id_listview_highscore=0x7f080011;
        public static final int id_money_ghidanh=0x7f080001;
        public static final int id_name_ghidanh=0x7f080000;
        public static final int id_time_ghidanh=0x7f080002;
        public static final int more_about=0x7f080005;
        public static final int more_adView=0x7f080014;
        public static final int more_avatar=0x7f080003;
        public static final int more_back=0x7f080013;
        public static final int more_list=0x7f080015;
        public static final int more_title=0x7f080004;
        public static final int tab_store_load=0x7f080006;
    }
    public static final class layout {
        public static final int item_high=0x7f030000;
        public static final int item_more=0x7f030001;
        public static final int layout_addview=0x7f030002;
        public static final int layout_btn_store=0x7f030003;
        public static final int main=0x7f030004;
        public static final int screen_help=0x7f030005;
        public static final int screen_high=0x7f030006;
        public static final int screen_more=0x7f030007;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int help_0=0x7f070005;
        public static final int help_1=0x7f070006;
        public static final int help_2=0x7f070007;
        public static final int help_3=0x7f070008;
        public static final int help_4=0x7f070009;
        public static final int key_ads=0x7f070001;
        public static final int level=0x7f070004;
        public static final int score=0x7f070003;
        public static final int user=0x7f070002;
    }
    public static final class style {
        public static final int Theme_Transparent=0x7f040000;
    }
}
