package com.raldevex.cmfri.survey;

public final class R {

    private R() {}

    public static final class anim {

        public static int slide_in_right = 0x7f010037;

        public static int slide_out_left = 0x7f010038;

        private anim() {}
    }

    public static final class color {

        public static int black = 0x7f050025;

        public static int black_overlay = 0x7f050026;

        public static int colorAccent = 0x7f050039;

        public static int colorAccent10 = 0x7f05003a;

        public static int colorPrimary = 0x7f05003b;

        public static int colorPrimaryDark = 0x7f05003c;

        public static int error_bg = 0x7f050072;

        public static int light_blue_600 = 0x7f050079;

        public static int light_blue_900 = 0x7f05007a;

        public static int light_blue_A200 = 0x7f05007b;

        public static int light_blue_A400 = 0x7f05007c;

        public static int projcolor = 0x7f0502f7;

        public static int success_bg = 0x7f0502fe;

        public static int warning_bg = 0x7f050307;

        public static int white = 0x7f050308;

        private color() {}
    }

    public static final class drawable {

        public static int bg = 0x7f07007d;

        public static int bg_2 = 0x7f07007e;

        public static int bg_3 = 0x7f07007f;

        public static int bottom_logos = 0x7f070081;

        public static int btn_2 = 0x7f070082;

        public static int btn_3 = 0x7f070083;

        public static int five = 0x7f0700a9;

        public static int four = 0x7f0700aa;

        public static int hlp_icn = 0x7f0700ad;

        public static int homebox = 0x7f0700ae;

        public static int ic_about = 0x7f0700af;

        public static int ic_account_box_black_24dp = 0x7f0700b0;

        public static int ic_account_circle_black_24dp = 0x7f0700b1;

        public static int ic_arrow_back_black_24dp = 0x7f0700b3;

        public static int ic_attach_file_black_24dp = 0x7f0700b4;

        public static int ic_capture = 0x7f0700bb;

        public static int ic_center_track = 0x7f0700bc;

        public static int ic_image_black_24dp = 0x7f0700bf;

        public static int ic_launcher_background = 0x7f0700c1;

        public static int ic_launcher_foreground = 0x7f0700c2;

        public static int ic_location_marker = 0x7f0700c3;

        public static int ic_logout = 0x7f0700c4;

        public static int ic_phone_black_24dp = 0x7f0700d0;

        public static int ic_right = 0x7f0700d1;

        public static int ic_wrong = 0x7f0700d3;

        public static int icn = 0x7f0700d4;

        public static int img = 0x7f0700d5;

        public static int log_in_bg = 0x7f0700d6;

        public static int log_in_btn = 0x7f0700d7;

        public static int logo = 0x7f0700d8;

        public static int logo_login = 0x7f0700d9;

        public static int passwrd_icn = 0x7f07012b;

        public static int ripple_effect_btn = 0x7f07012e;

        public static int shadow = 0x7f070130;

        public static int shadow_edt = 0x7f070131;

        public static int shadow_edt_white = 0x7f070132;

        public static int shape_alerter_button = 0x7f070133;

        public static int shape_selection_stroked = 0x7f070134;

        public static int shape_stroke = 0x7f070135;

        public static int ship = 0x7f070138;

        public static int three = 0x7f07013a;

        public static int upload = 0x7f07013e;

        public static int user_name = 0x7f07013f;

        public static int usr_name_icn = 0x7f070140;

        public static int viewonmap = 0x7f070141;

        public static int wtr_icon = 0x7f070142;

        private drawable() {}
    }

    public static final class id {

        public static int aboutFragment = 0x7f080011;

        public static int action_cameraFragment_to_fuScaleFragment = 0x7f08003e;

        public static int action_homeFragment_to_aboutFragment = 0x7f080042;

        public static int action_homeFragment_to_helpFragment = 0x7f080043;

        public static int action_homeFragment_to_loginFragment = 0x7f080044;

        public static int action_homeFragment_to_turbidityFragment = 0x7f080045;

        public static int action_loginFragment_to_otpVerificationFragment = 0x7f080047;

        public static int action_otpVerificationFragment_to_visionTestFragment = 0x7f08004d;

        public static int action_splashFragment_to_homeFragment = 0x7f08004e;

        public static int action_splashFragment_to_loginFragment = 0x7f08004f;

        public static int action_splashFragment_to_visionTestFragment = 0x7f080050;

        public static int action_turbidityFragment_to_cameraFragment = 0x7f080052;

        public static int action_turbidityFragment_to_mapFragment = 0x7f080053;

        public static int action_visionTestFragment_to_homeFragment = 0x7f080054;

        public static int btLogin = 0x7f08007c;

        public static int btLogout = 0x7f08007d;

        public static int btMore = 0x7f08007e;

        public static int btNext = 0x7f08007f;

        public static int btOkay = 0x7f080080;

        public static int btRetry = 0x7f080081;

        public static int btRetryImages = 0x7f080082;

        public static int btSave = 0x7f080083;

        public static int btSubmit = 0x7f080084;

        public static int btVerify = 0x7f080085;

        public static int btn_about = 0x7f080086;

        public static int btn_help = 0x7f080087;

        public static int cameraFragment = 0x7f080090;

        public static int circularProgress = 0x7f08009f;

        public static int colorSelectionView = 0x7f0800a7;

        public static int colorView = 0x7f0800a8;

        public static int confirmLocation = 0x7f0800ab;

        public static int customLoader = 0x7f0800c0;

        public static int cvColorPalette = 0x7f0800c3;

        public static int etAnswer = 0x7f0800ee;

        public static int etBoatlevel = 0x7f0800ef;

        public static int etFeedback = 0x7f0800f0;

        public static int etOtp = 0x7f0800f1;

        public static int etPhoneNumber = 0x7f0800f2;

        public static int etSealevel = 0x7f0800f3;

        public static int etTemperature = 0x7f0800f4;

        public static int etUsername = 0x7f0800f5;

        public static int etWaterColor = 0x7f0800f6;

        public static int formMapView = 0x7f08010e;

        public static int fragmentContainerView = 0x7f08010f;

        public static int fuScaleColor = 0x7f080113;

        public static int fuScaleFragment = 0x7f080114;

        public static int guideline2 = 0x7f080122;

        public static int guideline3 = 0x7f080123;

        public static int guideline4 = 0x7f080124;

        public static int guideline5 = 0x7f080125;

        public static int guideline6 = 0x7f080126;

        public static int guideline7 = 0x7f080127;

        public static int helpFragment = 0x7f080129;

        public static int homeFragment = 0x7f08012d;

        public static int imageView2 = 0x7f080137;

        public static int ivBack = 0x7f080140;

        public static int ivBoat = 0x7f080141;

        public static int ivBottomLogo = 0x7f080142;

        public static int ivCapture = 0x7f080143;

        public static int ivCaptured = 0x7f080144;

        public static int ivImage = 0x7f080146;

        public static int ivLogo = 0x7f080147;

        public static int ivLogoCMFRI = 0x7f080148;

        public static int ivLogoTurbAqua = 0x7f080149;

        public static int ivTestImage = 0x7f08014b;

        public static int ivTestStatus = 0x7f08014c;

        public static int ivTrack = 0x7f08014d;

        public static int ivWaterIcon = 0x7f08014e;

        public static int iv_Turb_Aqua = 0x7f08014f;

        public static int linearProgress = 0x7f08015b;

        public static int llAbout = 0x7f08015e;

        public static int llHelp = 0x7f080161;

        public static int llTurbidityCalculator = 0x7f080162;

        public static int llUploadPhoto = 0x7f080163;

        public static int loginFragment = 0x7f080165;

        public static int mapClick = 0x7f080168;

        public static int mapFragment = 0x7f080169;

        public static int mapView = 0x7f08016a;

        public static int name_ = 0x7f0801a6;

        public static int nav_graph = 0x7f0801a8;

        public static int otpVerificationFragment = 0x7f0801c0;

        public static int rbBottomNo = 0x7f0801db;

        public static int rbBottomYes = 0x7f0801dc;

        public static int rbRainNo = 0x7f0801dd;

        public static int rbRainYes = 0x7f0801de;

        public static int rbTrainedNo = 0x7f0801df;

        public static int rbTrainedYes = 0x7f0801e0;

        public static int rbWindNo = 0x7f0801e1;

        public static int rbWindYes = 0x7f0801e2;

        public static int rgBottomVisible = 0x7f0801e6;

        public static int rgRaining = 0x7f0801e7;

        public static int rgTrainedPerson = 0x7f0801e8;

        public static int rgWind = 0x7f0801e9;

        public static int rvColorPalette = 0x7f0801f1;

        public static int seekBarAlpha = 0x7f080214;

        public static int spinner = 0x7f08022b;

        public static int splashFragment = 0x7f08022c;

        public static int textView1 = 0x7f080257;

        public static int textView2 = 0x7f080258;

        public static int textView3 = 0x7f080259;

        public static int textView4 = 0x7f08025a;

        public static int textView7 = 0x7f08025b;

        public static int textView8 = 0x7f08025c;

        public static int turb_calc = 0x7f080276;

        public static int turbidityFragment = 0x7f080277;

        public static int tvAbout = 0x7f080278;

        public static int tvAppVersion = 0x7f080279;

        public static int tvCancel = 0x7f08027a;

        public static int tvDidNotText = 0x7f08027b;

        public static int tvEnterOtpText = 0x7f08027c;

        public static int tvFileName = 0x7f08027d;

        public static int tvInfo = 0x7f08027e;

        public static int tvItemIndex = 0x7f08027f;

        public static int tvLoading = 0x7f080280;

        public static int tvMapFeedback = 0x7f080281;

        public static int tvMessage = 0x7f080282;

        public static int tvOtpInfo = 0x7f080283;

        public static int tvSecchiDepth = 0x7f080284;

        public static int tvText = 0x7f080285;

        public static int tvTitle = 0x7f080286;

        public static int tvUploadProgress = 0x7f080287;

        public static int tvUserName = 0x7f080288;

        public static int tv_help = 0x7f080289;

        public static int tv_resend = 0x7f08028a;

        public static int view = 0x7f080292;

        public static int view2 = 0x7f080293;

        public static int viewFinder = 0x7f080294;

        public static int visionTestFragment = 0x7f08029d;

        private id() {}
    }

    public static final class layout {

        public static int activity_main = 0x7f0b001c;

        public static int dialog_finish_view = 0x7f0b0035;

        public static int fragment_about = 0x7f0b0037;

        public static int fragment_camera = 0x7f0b0038;

        public static int fragment_fu_scale = 0x7f0b0039;

        public static int fragment_help = 0x7f0b003a;

        public static int fragment_home = 0x7f0b003b;

        public static int fragment_login = 0x7f0b003c;

        public static int fragment_map = 0x7f0b003d;

        public static int fragment_otp_verification = 0x7f0b003e;

        public static int fragment_splash = 0x7f0b003f;

        public static int fragment_turbidity = 0x7f0b0040;

        public static int fragment_vision_test = 0x7f0b0041;

        public static int item_color_palette = 0x7f0b0042;

        public static int layout_loader_progress = 0x7f0b0043;

        private layout() {}
    }

    public static final class mipmap {

        public static int ic_launcher = 0x7f0e0000;

        public static int ic_launcher_round = 0x7f0e0001;

        private mipmap() {}
    }

    public static final class navigation {

        public static int nav_graph = 0x7f0f0000;

        private navigation() {}
    }

    public static final class string {

        public static int about = 0x7f12001b;

        public static int app_name = 0x7f12001e;

        public static int are_you_a_trained_person = 0x7f120020;

        public static int back = 0x7f120021;

        public static int boat_level_to_secchi_disc_visible_nlevel_mtr = 0x7f120025;

        public static int boat_level_to_water_surface_mtr = 0x7f120026;

        public static int cancel = 0x7f120034;

        public static int color_vision_test = 0x7f120039;

        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f12003a;

        public static int confirm_location = 0x7f12004e;

        public static int default_web_client_id = 0x7f120059;

        public static int didn_t_receive_the_otp = 0x7f12005b;

        public static int done = 0x7f12005c;

        public static int enter_answer = 0x7f12005d;

        public static int enter_otp = 0x7f12005e;

        public static int feedback_or_comment = 0x7f120067;

        public static int firebase_database_url = 0x7f120069;

        public static int gcm_defaultSenderId = 0x7f120076;

        public static int google_api_key = 0x7f120077;

        public static int google_app_id = 0x7f120078;

        public static int google_crash_reporting_api_key = 0x7f120079;

        public static int google_storage_bucket = 0x7f12007a;

        public static int help = 0x7f12007b;

        public static int help_text = 0x7f12007c;

        public static int home_bottom_text = 0x7f12007f;

        public static int identify_the_letter_in_the_image_nand_type_it_in_the_text_box_below = 0x7f120081;

        public static int loading = 0x7f120084;

        public static int login = 0x7f120085;

        public static int logout = 0x7f120086;

        public static int make_sure_you_have_internet_connection = 0x7f120096;

        public static int next = 0x7f1200f5;

        public static int no = 0x7f1200f6;

        public static int opacity = 0x7f1200f8;

        public static int otp_has_been_send_to_n_you_on_your_mobile_number = 0x7f1200f9;

        public static int phone = 0x7f1200ff;

        public static int project_id = 0x7f120101;

        public static int read_more = 0x7f120103;

        public static int resend_code = 0x7f120104;

        public static int secchi_depth_mtr = 0x7f12010b;

        public static int select_a_color_which_is_most_matching_to_the_image = 0x7f12010c;

        public static int start_capture = 0x7f120114;

        public static int stop_capture = 0x7f120117;

        public static int submit = 0x7f120118;

        public static int take_photo = 0x7f120119;

        public static int turbidity_calculator = 0x7f12011b;

        public static int turbidity_ncalculator = 0x7f12011c;

        public static int upload_photo = 0x7f12011e;

        public static int username = 0x7f12011f;

        public static int verify = 0x7f120120;

        public static int water_color_in_n_secchi_disc = 0x7f120121;

        public static int whether_bottom_is_visible = 0x7f120122;

        public static int whether_it_s_raining = 0x7f120123;

        public static int wind = 0x7f120124;

        public static int yes = 0x7f120125;

        public static int your_location = 0x7f120126;

        private string() {}
    }

    public static final class style {

        public static int ButtonSettingsAlerter = 0x7f13011f;

        public static int CustomSeekbar = 0x7f130123;

        public static int Theme_TurbAqua = 0x7f130271;

        private style() {}
    }

    public static final class xml {

        public static int backup_rules = 0x7f150000;

        public static int data_extraction_rules = 0x7f150001;

        public static int network_security_config = 0x7f150003;

        private xml() {}
    }
}
