package com.gardatix.lovelocketframes;

/**
 * Wrapper class for all app resources
 */
public final class R {
    private R() {}

    /**
     * Attributes
     */
    public static final class attr {
        public static int frame = 2130968988;
        public static int image = 2130969025;
        public static int mask = 2130969171;

        private attr() {}
    }

    /**
     * Colors
     */
    public static final class color {
        public static int ad_bg = 2131099675;
        public static int another_color = 2131099678;
        public static int another_color_trans = 2131099679;
        public static int bg = 2131099684;
        public static int black = 2131099686;
        public static int black_light = 2131099687;
        public static int borderColor = 2131099688;
        public static int color_font_button = 2131099711;
        public static int color_page_indicator_fill_color = 2131099712;
        public static int gray = 2131099770;
        public static int green = 2131099771;
        public static int green_trans = 2131099772;
        public static int ic_launcher_background = 2131099775;
        public static int kelly_1 = 2131099776;
        public static int kelly_10 = 2131099777;
        public static int kelly_11 = 2131099778;
        public static int kelly_12 = 2131099779;
        public static int kelly_13 = 2131099780;
        public static int kelly_14 = 2131099781;
        public static int kelly_15 = 2131099782;
        public static int kelly_16 = 2131099783;
        public static int kelly_17 = 2131099784;
        public static int kelly_18 = 2131099785;
        public static int kelly_19 = 2131099786;
        public static int kelly_2 = 2131099787;
        public static int kelly_20 = 2131099788;
        public static int kelly_21 = 2131099789;
        public static int kelly_22 = 2131099790;
        public static int kelly_3 = 2131099791;
        public static int kelly_4 = 2131099792;
        public static int kelly_5 = 2131099793;
        public static int kelly_6 = 2131099794;
        public static int kelly_7 = 2131099795;
        public static int kelly_8 = 2131099796;
        public static int kelly_9 = 2131099797;
        public static int light = 2131099798;
        public static int light_gray = 2131099799;
        public static int light_pink = 2131099800;
        public static int main_color = 2131099801;
        public static int main_color_trans = 2131099802;
        public static int pink = 2131099890;
        public static int pink_01 = 2131099891;
        public static int pink_dark = 2131099892;
        public static int pink_light = 2131099893;
        public static int purple_200 = 2131099902;
        public static int purple_500 = 2131099903;
        public static int purple_700 = 2131099904;
        public static int sky_blue = 2131099916;
        public static int teal_200 = 2131099923;
        public static int teal_700 = 2131099924;
        public static int textPrimaryColor = 2131099927;
        public static int textSecondaryColor = 2131099928;
        public static int voilet_dark = 2131099932;
        public static int voilet_o1 = 2131099933;
        public static int white = 2131099934;
        public static int yellow = 2131099935;
        public static int yellow_trans = 2131099936;

        private color() {}
    }

    /**
     * Dimensions
     */
    public static final class dimen {
        public static int activity_horizontal_margin = 2131166023;
        public static int activity_vertical_margin = 2131166024;
        public static int fab_margin = 2131166089;
        public static int half_margin = 2131166097;
        public static int image_button_size = 2131166105;
        public static int large_margin = 2131166109;
        public static int large_radius = 2131166110;
        public static int medium_margin = 2131166146;
        public static int medium_radius = 2131166147;
        public static int nav_header_height = 2131166343;
        public static int nav_header_vertical_spacing = 2131166344;
        public static int normal_margin = 2131166345;
        public static int size_L = 2131166361;
        public static int size_M = 2131166362;
        public static int size_S = 2131166363;
        public static int size_XL = 2131166364;
        public static int size_XM = 2131166365;
        public static int size_XS = 2131166366;
        public static int small_radius = 2131166367;
        public static int status_bar_height = 2131166368;
        public static int tiny_margin = 2131166381;
        public static int title_height = 2131166382;

        private dimen() {}
    }

    /**
     * Drawables
     */
    public static final class drawable {
        public static int add = 2131230812;
        public static int add_image = 2131230813;
        public static int b1 = 2131230819;
        public static int b2 = 2131230820;
        public static int b3 = 2131230821;
        public static int b4 = 2131230822;
        public static int b6 = 2131230823;
        public static int b7 = 2131230824;
        public static int b8 = 2131230825;
        public static int back = 2131230826;
        public static int back_icon = 2131230827;
        public static int background_icon = 2131230828;
        public static int bg_ad = 2131230829;
        public static int bg_pattern_01 = 2131230830;
        public static int bg_pattern_010 = 2131230831;
        public static int bg_pattern_011 = 2131230832;
        public static int bg_pattern_012 = 2131230833;
        public static int bg_pattern_013 = 2131230834;
        public static int bg_pattern_014 = 2131230835;
        public static int bg_pattern_015 = 2131230836;
        public static int bg_pattern_016 = 2131230837;
        public static int bg_pattern_02 = 2131230838;
        public static int bg_pattern_03 = 2131230839;
        public static int bg_pattern_04 = 2131230840;
        public static int bg_pattern_05 = 2131230841;
        public static int bg_pattern_06 = 2131230842;
        public static int bg_pattern_07 = 2131230843;
        public static int bg_pattern_08 = 2131230844;
        public static int bg_pattern_09 = 2131230845;
        public static int bg_pattern_1 = 2131230846;
        public static int bg_pattern_10 = 2131230847;
        public static int bg_pattern_11 = 2131230848;
        public static int bg_pattern_12 = 2131230849;
        public static int bg_pattern_13 = 2131230850;
        public static int bg_pattern_14 = 2131230851;
        public static int bg_pattern_15 = 2131230852;
        public static int bg_pattern_16 = 2131230853;
        public static int bg_pattern_2 = 2131230854;
        public static int bg_pattern_3 = 2131230855;
        public static int bg_pattern_4 = 2131230856;
        public static int bg_pattern_5 = 2131230857;
        public static int bg_pattern_6 = 2131230858;
        public static int bg_pattern_7 = 2131230859;
        public static int bg_pattern_8 = 2131230860;
        public static int bg_pattern_9 = 2131230861;
        public static int bg_pink = 2131230862;
        public static int birthday = 2131230863;
        public static int birthday1 = 2131230864;
        public static int birthday2 = 2131230865;
        public static int birthday3 = 2131230866;
        public static int birthday4 = 2131230867;
        public static int birthday5 = 2131230868;
        public static int birthday6 = 2131230869;
        public static int blend_icon = 2131230870;
        public static int blur_icon = 2131230871;
        public static int border1 = 2131230872;
        public static int border3 = 2131230873;
        public static int border_bg1 = 2131230874;
        public static int border_icon = 2131230875;
        public static int btn_bold = 2131230876;
        public static int btn_bold_hover = 2131230877;
        public static int btn_bold_italics = 2131230878;
        public static int btn_bold_italics_hover = 2131230879;
        public static int btn_bold_italics_selection = 2131230880;
        public static int btn_bold_selection = 2131230881;
        public static int btn_color1 = 2131230886;
        public static int btn_color1_hover = 2131230887;
        public static int btn_color2 = 2131230888;
        public static int btn_color2_hover = 2131230889;
        public static int btn_edit_text = 2131230890;
        public static int btn_edit_text_hover = 2131230891;
        public static int btn_edit_text_selection = 2131230892;
        public static int btn_italics = 2131230893;
        public static int btn_italics_hover = 2131230894;
        public static int btn_italics_selection = 2131230895;
        public static int btn_normal = 2131230896;
        public static int btn_normal_hover = 2131230897;
        public static int btn_normal_selection = 2131230898;
        public static int button_bg = 2131230903;
        public static int camera = 2131230904;
        public static int cancel_icon = 2131230905;
        public static int card_border = 2131230906;
        public static int circle = 2131230907;
        public static int circle_green = 2131230908;
        public static int circle_green_trans = 2131230909;
        public static int circle_image = 2131230910;
        public static int circle_pink = 2131230911;
        public static int circle_pink_trans = 2131230912;
        public static int circle_red = 2131230913;
        public static int circle_red_trans = 2131230914;
        public static int crop_icon = 2131230934;
        public static int crown_icon = 2131230935;
        public static int delete = 2131230936;
        public static int delete_icon = 2131230937;
        public static int done = 2131230943;
        public static int double_icon = 2131230944;
        public static int download_icon = 2131230945;
        public static int download_icon1 = 2131230946;
        public static int effect1 = 2131230947;
        public static int effect2 = 2131230948;
        public static int effect3 = 2131230949;
        public static int effect4 = 2131230950;
        public static int effect5 = 2131230951;
        public static int effect6 = 2131230952;
        public static int effect7 = 2131230953;
        public static int effects = 2131230954;
        public static int effects_icon = 2131230955;
        public static int emoji = 2131230956;
        public static int emoji1 = 2131230957;
        public static int emoji2 = 2131230958;
        public static int emoji3 = 2131230959;
        public static int emoji4 = 2131230960;
        public static int emoji5 = 2131230961;
        public static int emoji6 = 2131230962;
        public static int emoji7 = 2131230963;
        public static int emoji8 = 2131230964;
        public static int emojii = 2131230965;
        public static int environment = 2131230966;
        public static int environment1 = 2131230967;
        public static int environment10 = 2131230968;
        public static int environment2 = 2131230969;
        public static int environment3 = 2131230970;
        public static int environment4 = 2131230971;
        public static int environment5 = 2131230972;
        public static int environment6 = 2131230973;
        public static int environment7 = 2131230974;
        public static int environment8 = 2131230975;
        public static int environment9 = 2131230976;
        public static int et_bg = 2131230977;
        public static int fb_icon = 2131230978;
        public static int filter_icon = 2131230979;
        public static int floppy_disk = 2131230980;
        public static int folder = 2131230981;
        public static int font_shadow = 2131230982;
        public static int frame1 = 2131230983;
        public static int frame10 = 2131230984;
        public static int frame11 = 2131230985;
        public static int frame12 = 2131230986;
        public static int frame13 = 2131230987;
        public static int frame14 = 2131230988;
        public static int frame15 = 2131230989;
        public static int frame16 = 2131230990;
        public static int frame17 = 2131230991;
        public static int frame18 = 2131230992;
        public static int frame19 = 2131230993;
        public static int frame2 = 2131230994;
        public static int frame20 = 2131230995;
        public static int frame21 = 2131230996;
        public static int frame22 = 2131230997;
        public static int frame23 = 2131230998;
        public static int frame24 = 2131230999;
        public static int frame25 = 2131231000;
        public static int frame26 = 2131231001;
        public static int frame27 = 2131231002;
        public static int frame28 = 2131231003;
        public static int frame29 = 2131231004;
        public static int frame3 = 2131231005;
        public static int frame30 = 2131231006;
        public static int frame4 = 2131231007;
        public static int frame5 = 2131231008;
        public static int frame6 = 2131231009;
        public static int frame7 = 2131231010;
        public static int frame8 = 2131231011;
        public static int frame9 = 2131231012;
        public static int frame_icon = 2131231013;
        public static int frames = 2131231014;
        public static int frames_icon = 2131231015;
        public static int gal = 2131231016;
        public static int gallery = 2131231017;
        public static int gift = 2131231019;
        public static int home_icon = 2131231022;
        public static int hug = 2131231023;
        public static int ic_flip_horizontal = 2131231028;
        public static int ic_flip_vertical = 2131231029;
        public static int ic_menu_camera = 2131231032;
        public static int ic_menu_gallery = 2131231033;
        public static int ic_menu_slideshow = 2131231034;
        public static int ic_rotate_right = 2131231040;
        public static int icon_bg = 2131231044;
        public static int icon_black_bg = 2131231045;
        public static int icon_filled_bg = 2131231051;
        public static int images = 2131231053;
        public static int imagew_1 = 2131231054;
        public static int inst_icon = 2131231055;
        public static int keyboard1 = 2131231056;
        public static int lang_ic = 2131231057;
        public static int language = 2131231058;
        public static int light_bg = 2131231059;
        public static int like = 2131231060;
        public static int loading = 2131231061;
        public static int love1 = 2131231062;
        public static int love10 = 2131231063;
        public static int love11 = 2131231064;
        public static int love2 = 2131231065;
        public static int love3 = 2131231066;
        public static int love4 = 2131231067;
        public static int love5 = 2131231068;
        public static int love6 = 2131231069;
        public static int love7 = 2131231070;
        public static int love8 = 2131231071;
        public static int love9 = 2131231072;
        public static int menu_ic = 2131231083;
        public static int more = 2131231084;
        public static int more_ic = 2131231085;
        public static int next = 2131231097;
        public static int option_icon = 2131231112;
        public static int paint_icon = 2131231113;
        public static int pink_round_left_side = 2131231114;
        public static int pink_round_right_side = 2131231115;
        public static int portrait_frame1 = 2131231116;
        public static int portrait_frame10 = 2131231117;
        public static int portrait_frame11 = 2131231118;
        public static int portrait_frame12 = 2131231119;
        public static int portrait_frame13 = 2131231120;
        public static int portrait_frame14 = 2131231121;
        public static int portrait_frame15 = 2131231122;
        public static int portrait_frame16 = 2131231123;
        public static int portrait_frame17 = 2131231124;
        public static int portrait_frame18 = 2131231125;
        public static int portrait_frame19 = 2131231126;
        public static int portrait_frame2 = 2131231127;
        public static int portrait_frame20 = 2131231128;
        public static int portrait_frame21 = 2131231129;
        public static int portrait_frame22 = 2131231130;
        public static int portrait_frame23 = 2131231131;
        public static int portrait_frame24 = 2131231132;
        public static int portrait_frame25 = 2131231133;
        public static int portrait_frame26 = 2131231134;
        public static int portrait_frame27 = 2131231135;
        public static int portrait_frame28 = 2131231136;
        public static int portrait_frame29 = 2131231137;
        public static int portrait_frame3 = 2131231138;
        public static int portrait_frame30 = 2131231139;
        public static int portrait_frame4 = 2131231140;
        public static int portrait_frame5 = 2131231141;
        public static int portrait_frame6 = 2131231142;
        public static int portrait_frame7 = 2131231143;
        public static int portrait_frame8 = 2131231144;
        public static int portrait_frame9 = 2131231145;
        public static int rate_ic = 2131231146;
        public static int row = 2131231147;
        public static int s_frame_default_preview = 2131231148;
        public static int sample_00 = 2131231149;
        public static int sample_02 = 2131231150;
        public static int sample_03 = 2131231151;
        public static int sample_04 = 2131231152;
        public static int sample_05 = 2131231153;
        public static int sample_06 = 2131231154;
        public static int sample_07 = 2131231155;
        public static int sample_08 = 2131231156;
        public static int sample_09 = 2131231157;
        public static int sample_10 = 2131231158;
        public static int sample_11 = 2131231159;
        public static int sample_12 = 2131231160;
        public static int sample_13 = 2131231161;
        public static int sample_14 = 2131231162;
        public static int sample_15 = 2131231163;
        public static int sample_16 = 2131231164;
        public static int sample_17 = 2131231165;
        public static int sample_18 = 2131231166;
        public static int sample_19 = 2131231167;
        public static int sample_20 = 2131231168;
        public static int save = 2131231169;
        public static int save_file_icon = 2131231170;
        public static int seekbar_style = 2131231171;
        public static int select_bg = 2131231172;
        public static int set = 2131231173;
        public static int settings_iocn = 2131231174;
        public static int share = 2131231175;
        public static int share1 = 2131231176;
        public static int share2 = 2131231177;
        public static int share_ic = 2131231178;
        public static int share_icon = 2131231179;
        public static int side_nav_bar = 2131231180;
        public static int splash = 2131231181;
        public static int splash_bg = 2131231182;
        public static int splash_screen = 2131231183;
        public static int star1 = 2131231184;
        public static int star2 = 2131231185;
        public static int sticker_icon = 2131231186;
        public static int swipe_icon = 2131231187;
        public static int text = 2131231191;
        public static int text_icon = 2131231192;
        public static int unlock_img = 2131231195;
        public static int valentine = 2131231196;
        public static int valentine1 = 2131231197;
        public static int valentine10 = 2131231198;
        public static int valentine2 = 2131231199;
        public static int valentine3 = 2131231200;
        public static int valentine4 = 2131231201;
        public static int valentine5 = 2131231202;
        public static int valentine6 = 2131231203;
        public static int valentine7 = 2131231204;
        public static int valentine8 = 2131231205;
        public static int valentine9 = 2131231206;
        public static int wa_icon = 2131231208;
        public static int white_bg = 2131231209;

        private drawable() {}
    }

    /**
     * Fonts
     */
    public static final class font {
        public static int algerian_regular = 2131296256;
        public static int arial_regular = 2131296257;

        private font() {}
    }

    /**
     * IDs
     */
    public static final class id {
        public static final int BgcolorCheckBox = 2131361795;
        public static final int BgcolorSectionChoice = 2131361796;
        public static final int TextbackgroundLayout = 2131361808;
        public static final int action_settings = 2131361864;
        public static final int adView = 2131361868;
        public static final int ad_advertiser = 2131361869;
        public static final int ad_app_icon = 2131361870;
        public static final int ad_body = 2131361871;
        public static final int ad_call_to_action = 2131361872;
        public static final int ad_headline = 2131361873;
        public static final int ad_media = 2131361874;
        public static final int ad_price = 2131361875;
        public static final int ad_stars = 2131361876;
        public static final int ad_store = 2131361877;
        public static final int ad_text_block = 2131361878;
        public static final int ad_view_container = 2131361879;
        public static final int allLayout = 2131361886;
        public static final int allLayout2 = 2131361887;
        public static final int appBar = 2131361894;
        public static final int body = 2131361909;
        public static final int btn_BgmultiColor = 2131361921;
        public static final int btn_BgsingleColor = 2131361922;
        public static final int btn_back = 2131361923;
        public static final int btn_block = 2131361924;
        public static final int btn_boldfont = 2131361925;
        public static final int btn_bolditalicfont = 2131361926;
        public static final int btn_font = 2131361927;
        public static final int btn_italicfont = 2131361928;
        public static final int btn_multiColor = 2131361929;
        public static final int btn_normalfont = 2131361930;
        public static final int btn_singleColor = 2131361931;
        public static final int btn_textBg = 2131361932;
        public static final int btn_textColor = 2131361933;
        public static final int btn_textStyle = 2131361934;
        public static final int buttonLayout = 2131361935;
        public static final int button_mirror_sticker = 2131361937;
        public static final int button_square = 2131361938;
        public static final int button_square_effect = 2131361939;
        public static final int button_square_picture = 2131361940;
        public static final int button_square_save = 2131361941;
        public static final int button_square_text = 2131361942;
        public static final int checkbox = 2131361953;
        public static final int colorCheckBox = 2131361969;
        public static final int colorGallery = 2131361970;
        public static final int colorGalleryBg = 2131361971;
        public static final int colorLayout = 2131361972;
        public static final int colorSectionChoice = 2131361973;
        public static final int constraint = 2131361975;
        public static final int container = 2131361976;
        public static final int cv_purchase = 2131361988;
        public static final int double_locket = 2131362010;
        public static final int edit = 2131362024;
        public static final int filterGallery = 2131362044;
        public static final int fl_adplaceholder = 2131362047;
        public static final int fontGallery = 2131362052;
        public static final int fontLayout = 2131362053;
        public static final int fontfacelayout = 2131362054;
        public static final int frame1 = 2131362452;
        public static final int frame10 = 2131362461;
        public static final int frame11 = 2131362462;
        public static final int frame12 = 2131362463;
        public static final int frame13 = 2131362464;
        public static final int frame14 = 2131362465;
        public static final int frame15 = 2131362466;
        public static final int frame16 = 2131362467;
        public static final int frame17 = 2131362468;
        public static final int frame18 = 2131362469;
        public static final int frame19 = 2131362470;
        public static final int frame2 = 2131362453;
        public static final int frame20 = 2131362471;
        public static final int frame21 = 2131362472;
        public static final int frame22 = 2131362473;
        public static final int frame23 = 2131362474;
        public static final int frame24 = 2131362475;
        public static final int frame25 = 2131362476;
        public static final int frame26 = 2131362477;
        public static final int frame27 = 2131362478;
        public static final int frame28 = 2131362479;
        public static final int frame29 = 2131362480;
        public static final int frame3 = 2131362454;
        public static final int frame30 = 2131362481;
        public static final int frame31 = 2131362482;
        public static final int frame32 = 2131362483;
        public static final int frame33 = 2131362484;
        public static final int frame34 = 2131362485;
        public static final int frame35 = 2131362486;
        public static final int frame36 = 2131362487;
        public static final int frame37 = 2131362488;
        public static final int frame38 = 2131362489;
        public static final int frame39 = 2131362490;
        public static final int frame4 = 2131362455;
        public static final int frame40 = 2131362491;
        public static final int frame41 = 2131362492;
        public static final int frame42 = 2131362493;
        public static final int frame43 = 2131362494;
        public static final int frame44 = 2131362495;
        public static final int frame45 = 2131362496;
        public static final int frame46 = 2131362497;
        public static final int frame47 = 2131362498;
        public static final int frame48 = 2131362499;
        public static final int frame49 = 2131362500;
        public static final int frame5 = 2131362456;
        public static final int frame50 = 2131362501;
        public static final int frame51 = 2131362502;
        public static final int frame52 = 2131362503;
        public static final int frame53 = 2131362504;
        public static final int frame54 = 2131362505;
        public static final int frame55 = 2131362506;
        public static final int frame56 = 2131362507;
        public static final int frame57 = 2131362508;
        public static final int frame58 = 2131362509;
        public static final int frame59 = 2131362510;
        public static final int frame6 = 2131362457;
        public static final int frame60 = 2131362511;
        public static final int frame61 = 2131362512;
        public static final int frame62 = 2131362513;
        public static final int frame63 = 2131362514;
        public static final int frame64 = 2131362515;
        public static final int frame65 = 2131362516;
        public static final int frame66 = 2131362517;
        public static final int frame67 = 2131362518;
        public static final int frame68 = 2131362519;
        public static final int frame69 = 2131362520;
        public static final int frame7 = 2131362458;
        public static final int frame70 = 2131362521;
        public static final int frame8 = 2131362459;
        public static final int frame9 = 2131362460;
        public static final int frameGallery = 2131362056;
        public static final int frameImage = 2131362057;
        public static final int framePhotoGallery = 2131362058;
        public static final int frame_image = 2131362059;
        public static final int frames = 2131362523;
        public static final int grid = 2131362071;
        public static final int home = 2131362078;
        public static final int image = 2131362088;
        public static final int image1 = 2131362089;
        public static final int inputKet = 2131362093;
        public static final int ivAddImage = 2131362098;
        public static final int ivAddImage1 = 2131362099;
        public static final int ivBack = 2131362100;
        public static final int ivBox = 2131362101;
        public static final int ivCancel = 2131362102;
        public static final int ivDelete = 2131362103;
        public static final int ivDownload = 2131362104;
        public static final int ivFb = 2131362105;
        public static final int ivFrame = 2131362106;
        public static final int ivIcon = 2131362107;
        public static final int ivImage = 2131362108;
        public static final int ivInst = 2131362109;
        public static final int ivMainImage = 2131362110;
        public static final int ivMore = 2131362111;
        public static final int ivWA = 2131362112;
        public static final int iv_border = 2131362113;
        public static final int iv_empty_border = 2131362114;
        public static final int iv_image = 2131362115;
        public static final int l_edit = 2131362119;
        public static final int l_fcolor = 2131362120;
        public static final int l_font = 2131362121;
        public static final int l_frame = 2131362122;
        public static final int l_fshadow = 2131362123;
        public static final int langList = 2131362125;
        public static final int langPreview = 2131362126;
        public static final int lang_ic = 2131362127;
        public static final int language = 2131362128;
        public static final int languageView = 2131362129;
        public static final int layout = 2131362130;
        public static final int left = 2131362131;
        public static final int listview_background_shape = 2131362140;
        public static final int llAdd = 2131362141;
        public static final int llAdd1 = 2131362142;
        public static final int llAddImage = 2131362143;
        public static final int llBanner = 2131362144;
        public static final int llBottom = 2131362145;
        public static final int llEffect = 2131362146;
        public static final int llFrame = 2131362147;
        public static final int llMain = 2131362148;
        public static final int llMore = 2131362149;
        public static final int llSave = 2131362150;
        public static final int llSticker = 2131362151;
        public static final int llSwipe = 2131362152;
        public static final int llText = 2131362153;
        public static final int llTitle = 2131362154;
        public static final int llcheck = 2131362155;
        public static final int llcheck1 = 2131362156;
        public static final int main = 2131362157;
        public static final int more = 2131362190;
        public static final int moreText = 2131362191;
        public static final int native_ad_view = 2131362217;
        public static final int options_frame = 2131362240;
        public static final int paddingSeekBar = 2131362245;
        public static final int patternGallery = 2131362254;
        public static final int progressBar = 2131362260;
        public static final int progressBar2 = 2131362261;
        public static final int progress_circular = 2131362263;
        public static final int rate = 2131362266;
        public static final int recycler_view = 2131362269;
        public static final int rel_top = 2131362271;
        public static final int right = 2131362274;
        public static final int rlMain = 2131362278;
        public static final int rlShare = 2131362279;
        public static final int rvFrame = 2131362282;
        public static final int rvSticker = 2131362283;
        public static final int rvStickerCategories = 2131362284;
        public static final int save = 2131362285;
        public static final int saved_files = 2131362288;
        public static final int seekBar = 2131362308;
        public static final int shadowLayout = 2131362312;
        public static final int shadowRadiosSeekBar = 2131362313;
        public static final int shadowcolorGallery = 2131362314;
        public static final int shadwoXYSeekBar = 2131362315;
        public static final int share = 2131362316;
        public static final int shareText = 2131362317;
        public static final int single_locket = 2131362325;
        public static final int square_footer = 2131362341;
        public static final int sticker_view = 2131362352;
        public static final int tabLayout = 2131362358;
        public static final int textOpacitySeekBar = 2131362381;
        public static final int textStyleLayout = 2131362385;
        public static final int textView = 2131362387;
        public static final int text_empty = 2131362388;
        public static final int textviewLayout = 2131362398;
        public static final int thumbImage = 2131362399;
        public static final int title = 2131362401;
        public static final int toolbar = 2131362405;
        public static final int tvAddPhoto = 2131362418;
        public static final int tvAddPhoto1 = 2131362419;
        public static final int tvCancel = 2131362420;
        public static final int tvDesc = 2131362421;
        public static final int tvDownload = 2131362422;
        public static final int tvEffect = 2131362423;
        public static final int tvFrames = 2131362424;
        public static final int tvNo = 2131362425;
        public static final int tvPhoto = 2131362426;
        public static final int tvRateUs = 2131362427;
        public static final int tvSave = 2131362428;
        public static final int tvSticker = 2131362429;
        public static final int tvSwipe = 2131362430;
        public static final int tvText = 2131362431;
        public static final int tvTitle = 2131362432;
        public static final int tvWatch = 2131362433;
        public static final int tvYes = 2131362434;
        public static final int tv_choose_photo = 2131362522;
        public static final int tv_double_locket = 2131362435;
        public static final int tv_fb = 2131362436;
        public static final int tv_inst = 2131362437;
        public static final int tv_message = 2131362438;
        public static final int tv_more = 2131362439;
        public static final int tv_single_locket = 2131362440;
        public static final int tv_view_files = 2131362441;
        public static final int tv_wp = 2131362442;
        public static final int view = 2131362450;
        public static final int viewPager = 2131362451;

        private id() {}
    }

    /**
     * Layout
     */
    public static final class layout {
        public static int activity_double_frame_edit = 2131558428;
        public static int activity_double_locket = 2131558429;
        public static int activity_frames = 2131558430;
        public static int activity_full_screen = 2131558431;
        public static int activity_home_updated = 2131558432;
        public static int activity_portrait_double_locket_edit = 2131558434;
        public static int activity_single_frame = 2131558435;
        public static int activity_single_frame_new_edit = 2131558436;
        public static int activity_splash = 2131558437;
        public static int activity_text = 2131558438;
        public static int activity_text_landscape = 2131558439;
        public static int ad_unified = 2131558440;
        public static int admob_native = 2131558442;
        public static int custom_ad_loader = 2131558445;
        public static int custom_single_locket_frames = 2131558447;
        public static int dialog_download_frame = 2131558463;
        public static int dialog_rate_new = 2131558464;
        public static int dialog_rate_us = 2131558465;
        public static int dialog_save = 2131558466;
        public static int dialog_sticker = 2131558467;
        public static int dialog_unlock_frame = 2131558468;
        public static int files = 2131558470;
        public static int fragment_files_double = 2131558472;
        public static int fragment_files_single = 2131558473;
        public static int frame_item = 2131558477;
        public static int item = 2131558478;
        public static int item_blender_effect = 2131558479;
        public static int item_border_frame = 2131558480;
        public static int item_color = 2131558481;
        public static int item_double_frame = 2131558483;
        public static int item_sticker = 2131558486;
        public static int item_sticker_cat = 2131558487;
        public static int lang_item = 2131558488;
        public static int p_frame_item = 2131558539;
        public static int select_language = 2131558544;

        private layout() {}
    }

    /**
     * Menu
     */
    public static final class menu {
        public static int activity_main_drawer = 2131623936;
        public static int items = 2131623938;
        public static int my_home = 2131623940;

        private menu() {}
    }

    /**
     * Mipmap
     */
    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {}
    }

    /**
     * String
     */
    public static final class string {
        public static int action_settings = 2131820571;
        public static int ad_attribution = 2131820572;
        public static int ad_loading = 2131820573;
        public static int adaptive_banner_ad_unit_id = 2131820574;
        public static int add_photo = 2131820575;
        public static int add_text_on_screen = 2131820576;
        public static int app_id = 2131820582;
        public static int app_name = 2131820583;
        public static int apply_filter = 2131820585;
        public static int birthday = 2131820588;
        public static int border = 2131820589;
        public static int camera = 2131820592;
        public static int cancel = 2131820593;
        public static int choose_frame = 2131820598;
        public static int choose_photo = 2131820599;
        public static int choose_your_photo = 2131820600;
        public static int color = 2131820602;
        public static int delete = 2131820623;
        public static int delete_conformation = 2131820624;
        public static int delete_msg = 2131820625;
        public static int denied_permission = 2131820626;
        public static int desc = 2131820627;
        public static int do_you_love_this_app = 2131820628;
        public static int donot_show_again = 2131820630;
        public static int double_locket = 2131820631;
        public static int download = 2131820632;
        public static int download_frame = 2131820633;
        public static int edit_your_photo = 2131820634;
        public static int effect = 2131820635;
        public static int emoji = 2131820636;
        public static int enter_your_text = 2131820637;
        public static int environment = 2131820638;
        public static int exit = 2131820641;
        public static int exit1 = 2131820642;
        public static int exit1_msg = 2131820643;
        public static int exit_msg = 2131820644;
        public static int exit_title = 2131820645;
        public static int fb = 2131820652;
        public static int font = 2131820653;
        public static int frames = 2131820654;
        public static int gallery = 2131820655;
        public static int goto_frames = 2131820656;
        public static int image_deleted = 2131820660;
        public static int image_saved = 2131820661;
        public static int image_saved_sd_card = 2131820662;
        public static int inst = 2131820664;
        public static int inter_id = 2131820665;
        public static int landscape = 2131820667;
        public static int loading = 2131820678;
        public static int love = 2131820679;
        public static int message = 2131820700;
        public static int more = 2131820702;
        public static int more_apps = 2131820703;
        public static int multi_color = 2131820739;
        public static int native_ad_id = 2131820740;
        public static int no = 2131820744;
        public static int no_frame = 2131820747;
        public static int no_saved_files = 2131820748;
        public static int ok = 2131820760;
        public static int path_name = 2131820762;
        public static int path_name_double = 2131820763;
        public static int path_name_single = 2131820764;
        public static int permissions_required = 2131820771;
        public static int photo = 2131820772;
        public static int please_select_image = 2131820773;
        public static int please_select_media = 2131820775;
        public static int portrait = 2131820776;
        public static int provider_name = 2131820778;
        public static int rate_app = 2131820779;
        public static int rate_msg = 2131820780;
        public static int rate_now = 2131820781;
        public static int rate_us = 2131820782;
        public static int rating_for_me = 2131820783;
        public static int save = 2131820791;
        public static int saving_image = 2131820792;
        public static int select_image = 2131820795;
        public static int select_language = 2131820796;
        public static int select_text = 2131820798;
        public static int set_wallpaper = 2131820799;
        public static int settings = 2131820800;
        public static int share_app = 2131820801;
        public static int single_locket = 2131820802;
        public static int start_editing = 2131820803;
        public static int sticker = 2131820805;
        public static int stickers = 2131820806;
        public static int swipe = 2131820807;
        public static int text = 2131820808;
        public static int text_appearance = 2131820809;
        public static int thank_you = 2131820810;
        public static int title_activity_home = 2131820811;
        public static int title_activity_splash_screen = 2131820812;
        public static int unlock = 2131820814;
        public static int unlock_msg = 2131820815;
        public static int use_multi_color = 2131820816;
        public static int valentine = 2131820817;
        public static int view_files = 2131820819;
        public static int wait = 2131820820;
        public static int wallpaper = 2131820821;
        public static int wallpaper_msg = 2131820822;
        public static int watch_ad = 2131820823;
        public static int without_save = 2131820825;
        public static int wp = 2131820827;
        public static int yes = 2131820828;
        public static int your_text = 2131820829;

        private string() {}
    }

    /**
     * Style
     */
    public static final class style {
        public static int AppTheme = 2131886088;
        public static int AppTheme_AdAttribution = 2131886089;
        public static int AppTheme_AppBarOverlay = 2131886090;
        public static int AppTheme_NoActionBar = 2131886091;
        public static int AppTheme_PopupOverlay = 2131886092;
        public static int FilePickerTheme = 2131886317;
        public static int FullScreenDialog = 2131886318;
        public static int MyActionBarTheme = 2131886331;
        public static int MyTheme = 2131886332;
        public static int tab_text_style = 2131886820;

        private style() {}
    }

    /**
     * Arrays
     */
    public static final class array {
        public static int FontFamily = 2130903040;
        public static int colorArray = 2130903041;
        public static int dot_colors = 2130903042;

        private array() {}
    }

    /**
     * Xml
     */
    public static final class xml {
        public static int file_paths = 2132017152;
        public static int network_security_config = 2132017154;

        private xml() {}
    }

    /**
     * Anim
     */
    public static final class anim {
        public static int zoomin = 2130772001;

        private anim() {}
    }

    /**
     * Styleable
     */
    public static final class styleable {
        public static int[] FiltersGallery = { android.R.attr.galleryItemBackground };
        public static int[] Gallery1 = { android.R.attr.galleryItemBackground };
        public static int[] MaskImage = { R.attr.frame,  R.attr.image,  R.attr.mask};

        public static int FiltersGallery_android_galleryItemBackground = 0;
        public static int Gallery1_android_galleryItemBackground = 0;
        public static int MaskImage_frame = 0;
        public static int MaskImage_image = 1;
        public static int MaskImage_mask = 2;

        private styleable() {}
    }
}
