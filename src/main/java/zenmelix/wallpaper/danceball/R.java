package zenmelix.wallpaper.danceball;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int fadein=0x7f040000;
    }
    public static final class array {
        public static final int back_entries_list_preference=0x7f09001e;
        public static final int back_entryvalues_list_preference=0x7f09001f;
        public static final int back_palette=0x7f090018;
        public static final int cube2_shapenames=0x7f090000;
        public static final int cube2_shapeprefix=0x7f090001;
        public static final int font_size=0x7f09000c;
        public static final int font_size_value=0x7f09000d;
        public static final int frame_rate_entries_list_preference=0x7f09000a;
        public static final int frame_rate_entryvalues_list_preference=0x7f09000b;
        public static final int layout_one=0x7f090004;
        public static final int layout_one_values=0x7f090005;
        public static final int layout_two=0x7f090006;
        public static final int layout_two_values=0x7f090007;
        public static final int movement_entries_list_preference=0x7f090002;
        public static final int movement_entryvalues_list_preference=0x7f090003;
        public static final int num_entries_list_preference=0x7f090008;
        public static final int num_entryvalues_list_preference=0x7f090009;
        public static final int shake_text=0x7f09001a;
        public static final int shake_v=0x7f09001b;
        public static final int shamrock_text=0x7f090020;
        public static final int shamrock_v=0x7f090021;
        public static final int sparkle_alpha_entries_list_preference=0x7f09001c;
        public static final int sparkle_alpha_entryvalues_list_preference=0x7f09001d;
        public static final int speed_entries_list_preference=0x7f09000e;
        public static final int speed_entryvalues_list_preference=0x7f09000f;
        public static final int speed_plant_entries_list_preference=0x7f090016;
        public static final int speed_plant_entryvalues_list_preference=0x7f090017;
        public static final int type_plants=0x7f090014;
        public static final int type_shamrock=0x7f090010;
        public static final int type_touch=0x7f090012;
        public static final int value_back_palette=0x7f090019;
        public static final int value_type_plants=0x7f090015;
        public static final int value_type_shamrock=0x7f090011;
        public static final int value_type_touch=0x7f090013;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int isTablet=0x7f080000;
    }
    public static final class dimen {
        public static final int ambilwarna_blockHeight=0x7f070002;
        public static final int ambilwarna_hsvHeight=0x7f070000;
        public static final int ambilwarna_hsvWidth=0x7f070001;
        public static final int ambilwarna_hueWidth=0x7f070003;
        public static final int ambilwarna_spacer=0x7f070004;
        public static final int h_cursor=0x7f070007;
        public static final int w_color=0x7f070009;
        public static final int w_cursor=0x7f070006;
        public static final int w_target=0x7f070008;
        public static final int width=0x7f070005;
    }
    public static final class drawable {
        public static final int ads_bloody=0x7f020000;
        public static final int ads_bloom=0x7f020001;
        public static final int ads_bombslite=0x7f020002;
        public static final int ads_bubble_lite=0x7f020003;
        public static final int ads_butterfly=0x7f020004;
        public static final int ads_fantasia=0x7f020005;
        public static final int ads_levity_plus=0x7f020006;
        public static final int ads_make_a_wish=0x7f020007;
        public static final int ads_my_valentine=0x7f020008;
        public static final int ads_rain=0x7f020009;
        public static final int ads_shamrock=0x7f02000a;
        public static final int ads_shooter=0x7f02000b;
        public static final int ads_valentine_lite=0x7f02000c;
        public static final int ambilwarna_cursor2=0x7f02000d;
        public static final int ambilwarna_hue=0x7f02000e;
        public static final int ambilwarna_target2=0x7f02000f;
        public static final int back_icon2=0x7f020010;
        public static final int back_icon3=0x7f020011;
        public static final int back_row=0x7f020012;
        public static final int back_setting=0x7f020013;
        public static final int back_star4=0x7f020014;
        public static final int back_toast=0x7f020015;
        public static final int backall=0x7f020016;
        public static final int backdisable=0x7f020017;
        public static final int backfondseek=0x7f020018;
        public static final int buttgreen=0x7f020019;
        public static final int buttgreen_p=0x7f02001a;
        public static final int buttonface=0x7f02001b;
        public static final int color0=0x7f02001c;
        public static final int color00=0x7f02001d;
        public static final int color01=0x7f02001e;
        public static final int color010=0x7f02001f;
        public static final int color011=0x7f020020;
        public static final int color012=0x7f020021;
        public static final int color013=0x7f020022;
        public static final int color014=0x7f020023;
        public static final int color015=0x7f020024;
        public static final int color016=0x7f020025;
        public static final int color017=0x7f020026;
        public static final int color018=0x7f020027;
        public static final int color019=0x7f020028;
        public static final int color02=0x7f020029;
        public static final int color020=0x7f02002a;
        public static final int color021=0x7f02002b;
        public static final int color022=0x7f02002c;
        public static final int color023=0x7f02002d;
        public static final int color03=0x7f02002e;
        public static final int color04=0x7f02002f;
        public static final int color05=0x7f020030;
        public static final int color06=0x7f020031;
        public static final int color07=0x7f020032;
        public static final int color08=0x7f020033;
        public static final int color09=0x7f020034;
        public static final int color1=0x7f020035;
        public static final int color10=0x7f020036;
        public static final int color11=0x7f020037;
        public static final int color12=0x7f020038;
        public static final int color13=0x7f020039;
        public static final int color14=0x7f02003a;
        public static final int color15=0x7f02003b;
        public static final int color2=0x7f02003c;
        public static final int color3=0x7f02003d;
        public static final int color4=0x7f02003e;
        public static final int color5=0x7f02003f;
        public static final int color6=0x7f020040;
        public static final int color7=0x7f020041;
        public static final int color8=0x7f020042;
        public static final int color9=0x7f020043;
        public static final int credits=0x7f020044;
        public static final int file=0x7f020045;
        public static final int folder=0x7f020046;
        public static final int font_droid_roboto=0x7f020047;
        public static final int font_droid_sans=0x7f020048;
        public static final int font_droid_serif=0x7f020049;
        public static final int font_droid_serif_bold=0x7f02004a;
        public static final int font_droid_serif_italic=0x7f02004b;
        public static final int gallery_item_background_color=0x7f02004c;
        public static final int gradient1=0x7f02004d;
        public static final int gradient10=0x7f02004e;
        public static final int gradient11=0x7f02004f;
        public static final int gradient12=0x7f020050;
        public static final int gradient13=0x7f020051;
        public static final int gradient2=0x7f020052;
        public static final int gradient20=0x7f020053;
        public static final int gradient21=0x7f020054;
        public static final int gradient3=0x7f020055;
        public static final int gradient4=0x7f020056;
        public static final int gradient5=0x7f020057;
        public static final int gradient6=0x7f020058;
        public static final int gradient7=0x7f020059;
        public static final int gradient8=0x7f02005a;
        public static final int gradient9=0x7f02005b;
        public static final int gradientgold=0x7f02005c;
        public static final int ic_launcher_wallpaper=0x7f02005d;
        public static final int icon=0x7f02005e;
        public static final int icontoast=0x7f02005f;
        public static final int lay_2_diag1=0x7f020060;
        public static final int lay_2_vert=0x7f020061;
        public static final int logo=0x7f020062;
        public static final int my_gallery_selected_default=0x7f020063;
        public static final int my_gallery_selected_focused=0x7f020064;
        public static final int my_gallery_selected_pressed=0x7f020065;
        public static final int my_gallery_unselected_default=0x7f020066;
        public static final int my_gallery_unselected_pressed=0x7f020067;
        public static final int nota1=0x7f020068;
        public static final int nota2=0x7f020069;
        public static final int nota3=0x7f02006a;
        public static final int nota4=0x7f02006b;
        public static final int nota5=0x7f02006c;
        public static final int note=0x7f02006d;
        public static final int p1=0x7f02006e;
        public static final int p2=0x7f02006f;
        public static final int p3=0x7f020070;
        public static final int p4=0x7f020071;
        public static final int p5=0x7f020072;
        public static final int p6=0x7f020073;
        public static final int palla19=0x7f020074;
        public static final int palla22=0x7f020075;
        public static final int palla24=0x7f020076;
        public static final int palla25=0x7f020077;
        public static final int palla26=0x7f020078;
        public static final int palla27=0x7f020079;
        public static final int placca=0x7f02007a;
        public static final int s_sparkle7=0x7f02007b;
        public static final int s_sparkle8=0x7f02007c;
        public static final int spreflex=0x7f02007d;
        public static final int wilber=0x7f02007e;
    }
    public static final class id {
        public static final int ScrollView01=0x7f0c0029;
        public static final int ambilwarna_cursor=0x7f0c000a;
        public static final int ambilwarna_state=0x7f0c0006;
        public static final int ambilwarna_target=0x7f0c000b;
        public static final int ambilwarna_viewContainer=0x7f0c0005;
        public static final int ambilwarna_viewHue=0x7f0c0009;
        public static final int ambilwarna_viewSatBri=0x7f0c0008;
        public static final int ambilwarna_warnaBaru=0x7f0c0007;
        public static final int borderColorFont=0x7f0c002f;
        public static final int buttDialog=0x7f0c003f;
        public static final int buttNoFrame=0x7f0c0003;
        public static final int buttonclose=0x7f0c0016;
        public static final int buttongoto=0x7f0c0037;
        public static final int buttonok=0x7f0c003c;
        public static final int ciccio=0x7f0c0004;
        public static final int colorFont=0x7f0c002d;
        public static final int custom_list_view_row_radio_button=0x7f0c001a;
        public static final int custom_list_view_row_table_layout=0x7f0c0017;
        public static final int custom_list_view_row_table_row=0x7f0c0018;
        public static final int custom_list_view_row_text_view=0x7f0c0019;
        public static final int fdButtonCancel=0x7f0c000f;
        public static final int fdButtonCreate=0x7f0c0025;
        public static final int fdButtonDefault=0x7f0c000e;
        public static final int fdButtonNew=0x7f0c0021;
        public static final int fdButtonOk=0x7f0c0035;
        public static final int fdButtonSelect=0x7f0c000d;
        public static final int fdEditTextFile=0x7f0c0024;
        public static final int fdLinearLayout=0x7f0c001b;
        public static final int fdLinearLayoutCreate=0x7f0c0022;
        public static final int fdLinearLayoutList=0x7f0c000c;
        public static final int fdLinearLayoutSelect=0x7f0c0020;
        public static final int fdrowimage=0x7f0c0026;
        public static final int fdrowtext=0x7f0c0027;
        public static final int fdrowtext2=0x7f0c0028;
        public static final int fontPreview=0x7f0c0032;
        public static final int gallery=0x7f0c0002;
        public static final int iconshape=0x7f0c0010;
        public static final int iconshapegimp=0x7f0c0012;
        public static final int iconshapetwo=0x7f0c0015;
        public static final int iconsparkle=0x7f0c0038;
        public static final int image=0x7f0c0041;
        public static final int labelFont=0x7f0c002a;
        public static final int layout_back=0x7f0c0000;
        public static final int layout_root=0x7f0c003d;
        public static final int layoutfontPreview=0x7f0c0031;
        public static final int list=0x7f0c001e;
        public static final int lyrics=0x7f0c001d;
        public static final int main_view=0x7f0c0036;
        public static final int path=0x7f0c001c;
        public static final int relativeLayout01=0x7f0c001f;
        public static final int seek=0x7f0c0034;
        public static final int seekrotate=0x7f0c003b;
        public static final int text=0x7f0c0042;
        public static final int textDialog=0x7f0c003e;
        public static final int textLabelBack=0x7f0c0001;
        public static final int textLabelBorderFont=0x7f0c002e;
        public static final int textLabelFont=0x7f0c002c;
        public static final int textLabelNumber=0x7f0c003a;
        public static final int textLabelPreviewIcon=0x7f0c0030;
        public static final int textLabelRotateIcon=0x7f0c0039;
        public static final int textLabelSizeIcon=0x7f0c0033;
        public static final int textLabelone=0x7f0c0011;
        public static final int textLabelthree=0x7f0c0014;
        public static final int textLabeltwo=0x7f0c0013;
        public static final int textViewFilename=0x7f0c0023;
        public static final int toast_layout_root=0x7f0c0040;
        public static final int typeFont=0x7f0c002b;
    }
    public static final class layout {
        public static final int backimagegallery=0x7f030000;
        public static final int color_dialog=0x7f030001;
        public static final int credits=0x7f030002;
        public static final int custom_list_row=0x7f030003;
        public static final int file_dialog=0x7f030004;
        public static final int file_dialog_main=0x7f030005;
        public static final int file_dialog_row=0x7f030006;
        public static final int fontgallery=0x7f030007;
        public static final int info=0x7f030008;
        public static final int light_list_row=0x7f030009;
        public static final int my_preference=0x7f03000a;
        public static final int my_preference_category=0x7f03000b;
        public static final int my_preference_category_2=0x7f03000c;
        public static final int seekbarproperties=0x7f03000d;
        public static final int simpledialog=0x7f03000e;
        public static final int sparkle_list_row=0x7f03000f;
        public static final int toast_layout=0x7f030010;
    }
    public static final class raw {
        public static final int test3=0x7f060000;
    }
    public static final class string {
        public static final int credits=0x7f0a000f;
        public static final int cube2_settings=0x7f0a0001;
        public static final int cube2_settings_summary=0x7f0a0003;
        public static final int cube2_settings_title=0x7f0a0002;
        public static final int dialog_bordercolor=0x7f0a000b;
        public static final int dialog_choosefont=0x7f0a0008;
        public static final int dialog_fullcolor=0x7f0a0009;
        public static final int dialog_morecolor=0x7f0a000a;
        public static final int error_load_picture=0x7f0a0014;
        public static final int error_sdcard_full=0x7f0a0012;
        public static final int error_sdcard_notfound=0x7f0a0013;
        public static final int error_sdcard_notm=0x7f0a0011;
        public static final int error_sdcard_notw=0x7f0a0010;
        public static final int gotolw=0x7f0a0007;
        public static final int messhelpapp=0x7f0a0006;
        public static final int messhelpexteso=0x7f0a0005;
        public static final int messhelpgimp=0x7f0a000d;
        public static final int messhelpink=0x7f0a000e;
        public static final int shamrock_desc=0x7f0a0004;
        public static final int toast_select_icon=0x7f0a000c;
        public static final int wallpapers=0x7f0a0000;
    }
    public static final class style {
        public static final int ButtonText=0x7f0b0005;
        public static final int ButtonTextSmall=0x7f0b0006;
        public static final int CustomSettingTheme=0x7f0b000a;
        public static final int LabelCategory=0x7f0b0003;
        public static final int LabelIntText=0x7f0b0001;
        public static final int LabelNoteText=0x7f0b0004;
        public static final int LabelText=0x7f0b0000;
        public static final int LabelTextSmall=0x7f0b0002;
        public static final int LabelWarningText=0x7f0b0009;
        public static final int LayoutPaginaHelp=0x7f0b0007;
        public static final int listText=0x7f0b0008;
    }
    public static final class styleable {
        /** Attributes that can be used with a Gallery1.
           @see #Gallery1_android_galleryItemBackground
         */
        public static final int[] Gallery1 = {
            0x0101004c
        };
        /**
          Offset of the android:galleryItemBackground attribute's value
          in the {@link #Gallery1} array.
          @attr name android:galleryItemBackground 
        */
        public static final int Gallery1_android_galleryItemBackground = 0;
    };
    public static final class xml {
        public static final int cube1=0x7f050000;
        public static final int cube2=0x7f050001;
        public static final int cube2_settings=0x7f050002;
    }
}
