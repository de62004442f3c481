package com.garratec.jeebuddy;

public final class R {

    public static final class attr {
        public static int AddCategoryChipStyle = 2130903040;
        public static int CustomChipChoiceStyle = 2130903041;
        public static int CustomFilterChipStyle = 2130903042;

        private attr() {
        }
    }

    public static final class color {
        public static int Gold = 2131034112;
        public static int LightSkyBlue = 2131034113;
        public static int LightYellow = 2131034114;
        public static int MacGray = 2131034115;
        public static int PaleGoldenrod = 2131034116;
        public static int PaleGreen = 2131034117;
        public static int PeachPuff = 2131034118;
        public static int SaddleBrown = 2131034119;
        public static int Yellow = 2131034120;
        public static int black = 2131034154;
        public static int colorAccent = 2131034171;
        public static int correct_answer = 2131034183;
        public static int incorrect_answer = 2131034232;
        public static int purple_200 = 2131034866;
        public static int purple_500 = 2131034867;
        public static int purple_700 = 2131034868;
        public static int teal_200 = 2131034881;
        public static int teal_700 = 2131034882;
        public static int white = 2131034885;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int card_elevation = 2131099734;
        public static int card_margin_bott = 2131099735;
        public static int card_margin_left = 2131099736;
        public static int card_margin_right = 2131099737;
        public static int card_margin_top = 2131099738;
        public static int card_radius = 2131099739;
        public static int card_radius_round_corner = 2131099740;
        public static int category_title_txt_size = 2131099744;
        public static int dialog_padding = 2131099802;
        public static int divider_thickness = 2131099805;
        public static int fab_margin = 2131099806;
        public static int home_card_margin_top = 2131099817;
        public static int image_width_height = 2131099818;
        public static int list_view_card_elevation = 2131099822;
        public static int list_view_card_margin_bott = 2131099823;
        public static int list_view_card_margin_end = 2131099824;
        public static int list_view_card_margin_start = 2131099825;
        public static int list_view_card_margin_top = 2131099826;
        public static int list_view_card_radius = 2131099827;
        public static int margin_top_between_home_items = 2131100190;
        public static int minimum_height = 2131100228;
        public static int no_data_flag_top_margin = 2131100425;
        public static int no_data_flag_top_margin_chart = 2131100426;
        public static int question_map_legend_icon_height = 2131100442;
        public static int question_map_legend_icon_width = 2131100443;
        public static int question_text_field_width = 2131100444;
        public static int question_web_view_height = 2131100445;
        public static int text_large = 2131100453;
        public static int text_small = 2131100454;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int answered = 2131165306;
        public static int answered_n_marked_for_review = 2131165307;
        public static int background_gradient_color_15q = 2131165310;
        public static int background_gradient_color_15q_circle = 2131165311;
        public static int background_gradient_color_30q = 2131165312;
        public static int background_gradient_color_30q_circle = 2131165313;
        public static int background_gradient_color_45q = 2131165314;
        public static int background_gradient_color_45q_circle = 2131165315;
        public static int background_gradient_color_60q = 2131165316;
        public static int background_gradient_color_60q_circle = 2131165317;
        public static int background_gradient_color_75q = 2131165318;
        public static int background_gradient_color_75q_circle = 2131165319;
        public static int background_gradient_color_topic = 2131165320;
        public static int background_gradient_color_topic_circle = 2131165321;
        public static int background_gradient_color_topic_qq = 2131165322;
        public static int baseline_arrow_forward_24 = 2131165323;
        public static int correct_answer = 2131165353;
        public static int equation_of_motion = 2131165359;
        public static int ic_baseline_close_24 = 2131165363;
        public static int ic_launcher = 2131165367;
        public static int ic_launcher_background = 2131165368;
        public static int ic_launcher_foreground = 2131165369;
        public static int ic_outline_thumb_up_24 = 2131165377;
        public static int incorrect_answer = 2131165380;
        public static int marked_for_review = 2131165392;
        public static int not_answered = 2131165441;
        public static int not_visited = 2131165442;
        public static int outline_info_24 = 2131165455;
        public static int round_button_grey_bg = 2131165456;
        public static int shape_ring_black = 2131165457;
        public static int timer_background_rounded_button = 2131165459;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_disclaimer = 2131230777;
        public static int action_like = 2131230780;
        public static int amount = 2131230796;
        public static int ans_A = 2131230799;
        public static int ans_B = 2131230800;
        public static int ans_C = 2131230801;
        public static int ans_D = 2131230802;
        public static int answered = 2131230803;
        public static int answered_and_marked_for_review_label_tv = 2131230804;
        public static int answered_and_marked_for_review_tv = 2131230805;
        public static int answered_label_summary_tv = 2131230806;
        public static int answered_label_tv = 2131230807;
        public static int answered_n_marked_for_review = 2131230808;
        public static int answered_summary_tv = 2131230809;
        public static int answered_tv = 2131230810;
        public static int arrow_image = 2131230812;
        public static int back_btn = 2131230819;
        public static int card = 2131230834;
        public static int category = 2131230835;
        public static int choices_layout = 2131230845;
        public static int clear_response = 2131230848;
        public static int correct_label_tv = 2131230861;
        public static int correct_marks_tv = 2131230862;
        public static int correct_tv = 2131230863;
        public static int count_down_timer = 2131230865;
        public static int date = 2131230872;
        public static int day = 2131230874;
        public static int delete_button = 2131230879;
        public static int details_button = 2131230886;
        public static int divider = 2131230894;
        public static int end_time_label_tv = 2131230911;
        public static int end_time_tv = 2131230912;
        public static int exam_based_on_label_tv = 2131230915;
        public static int exam_instructions_web_view = 2131230916;
        public static int exam_layout = 2131230917;
        public static int exam_layout_no_questions_label_tv = 2131230918;
        public static int exam_list = 2131230919;
        public static int exam_list_layout = 2131230920;
        public static int exam_list_tabs = 2131230921;
        public static int exam_name_report_page_label_tv = 2131230922;
        public static int exam_name_report_page_tv = 2131230923;
        public static int exam_name_start_page_label_tv = 2131230924;
        public static int exam_name_start_page_tv = 2131230925;
        public static int exam_name_tv = 2131230926;
        public static int exam_number = 2131230927;
        public static int exam_question_layout = 2131230928;
        public static int exam_time_tv = 2131230929;
        public static int fifteen_questions = 2131230934;
        public static int filter_chip_group = 2131230939;
        public static int five_q_topic_wise = 2131230945;
        public static int five_q_topic_wise_card = 2131230946;
        public static int forty_five_questions = 2131230951;
        public static int home_toolbar = 2131230965;
        public static int horizontal_list = 2131230967;
        public static int incorrect_label_tv = 2131230975;
        public static int incorrect_marks_tv = 2131230976;
        public static int incorrect_tv = 2131230977;
        public static int info_text = 2131230980;
        public static int main_layout = 2131230999;
        public static int mark_for_review_n_next = 2131231000;
        public static int marked_for_review = 2131231001;
        public static int marked_for_review_label_tv = 2131231002;
        public static int marked_for_review_tv = 2131231003;
        public static int maximum_marks_tv = 2131231028;
        public static int mode = 2131231032;
        public static int next_btn = 2131231072;
        public static int not_answered = 2131231076;
        public static int not_answered_label_tv = 2131231077;
        public static int not_answered_tv = 2131231078;
        public static int not_visited = 2131231079;
        public static int not_visited_label_tv = 2131231080;
        public static int not_visited_tv = 2131231081;
        public static int numerical_answer_et = 2131231085;
        public static int options_group = 2131231088;
        public static int paper = 2131231092;
        public static int q_no = 2131231109;
        public static int question = 2131231110;
        public static int question_count = 2131231111;
        public static int question_map_list = 2131231112;
        public static int question_timer = 2131231113;
        public static int quick_quiz = 2131231114;
        public static int quick_quiz_btn = 2131231115;
        public static int quick_quiz_card = 2131231116;
        public static int radio_button_0 = 2131231118;
        public static int radio_button_1 = 2131231119;
        public static int radio_button_2 = 2131231120;
        public static int radio_button_3 = 2131231121;
        public static int relatively = 2131231124;
        public static int report_answered = 2131231125;
        public static int report_answered_label_tv = 2131231126;
        public static int report_answered_tv = 2131231127;
        public static int report_back_btn = 2131231128;
        public static int report_correct_label_tv = 2131231129;
        public static int report_correct_marks_tv = 2131231130;
        public static int report_correct_numerical_answer_et = 2131231131;
        public static int report_correct_tv = 2131231132;
        public static int report_date = 2131231133;
        public static int report_details_page = 2131231134;
        public static int report_end_time_label_tv = 2131231135;
        public static int report_end_time_tv = 2131231136;
        public static int report_exam_based_on_label_tv = 2131231137;
        public static int report_exam_name_tv = 2131231138;
        public static int report_exam_time_label_tv = 2131231139;
        public static int report_exam_time_tv = 2131231140;
        public static int report_filter_chip_group = 2131231141;
        public static int report_incorrect_label_tv = 2131231142;
        public static int report_incorrect_marks_tv = 2131231143;
        public static int report_incorrect_tv = 2131231144;
        public static int report_marked_for_review_label_tv = 2131231145;
        public static int report_marked_for_review_tv = 2131231146;
        public static int report_next_btn = 2131231147;
        public static int report_no_questions_label_tv = 2131231148;
        public static int report_not_answered = 2131231149;
        public static int report_not_answered_label_tv = 2131231150;
        public static int report_not_answered_tv = 2131231151;
        public static int report_not_visited = 2131231152;
        public static int report_not_visited_label_tv = 2131231153;
        public static int report_not_visited_tv = 2131231154;
        public static int report_numeric_layout = 2131231155;
        public static int report_numerical_answer_et = 2131231156;
        public static int report_options_group = 2131231157;
        public static int report_q_no = 2131231158;
        public static int report_question_layout = 2131231159;
        public static int report_question_map_list = 2131231160;
        public static int report_radio_button_0 = 2131231161;
        public static int report_radio_button_1 = 2131231162;
        public static int report_radio_button_2 = 2131231163;
        public static int report_radio_button_3 = 2131231164;
        public static int report_start_time_label_tv = 2131231165;
        public static int report_start_time_tv = 2131231166;
        public static int report_summary_page = 2131231167;
        public static int report_time_taken_details_tv = 2131231168;
        public static int report_time_taken_label_tv = 2131231169;
        public static int report_time_taken_tv = 2131231170;
        public static int report_title = 2131231171;
        public static int report_total_questions_label_tv = 2131231172;
        public static int report_total_questions_tv = 2131231173;
        public static int report_txtQuestion = 2131231174;
        public static int reports = 2131231175;
        public static int row_1 = 2131231182;
        public static int row_2 = 2131231183;
        public static int row_3 = 2131231184;
        public static int save_n_mark_for_review_btn = 2131231186;
        public static int save_n_next_btn = 2131231187;
        public static int score_tv = 2131231192;
        public static int seventy_five_questions = 2131231226;
        public static int sixty_questions = 2131231232;
        public static int start_button = 2131231255;
        public static int start_page = 2131231256;
        public static int start_time_label_tv = 2131231257;
        public static int start_time_tv = 2131231258;
        public static int subject_filter_chip_group = 2131231263;
        public static int submit_btn = 2131231266;
        public static int ten_q_topic_wise = 2131231281;
        public static int ten_q_topic_wise_card = 2131231282;
        public static int thirty_questions = 2131231299;
        public static int time_taken_label_tv = 2131231301;
        public static int time_taken_tv = 2131231302;
        public static int timers = 2131231303;
        public static int title = 2131231304;
        public static int title_summary_tv = 2131231306;
        public static int title_tv = 2131231308;
        public static int total_number_of_questions_tv = 2131231312;
        public static int total_questions_label_tv = 2131231313;
        public static int total_questions_summary_label_tv = 2131231314;
        public static int total_questions_summary_tv = 2131231315;
        public static int total_questions_tv = 2131231316;
        public static int txtQuestion = 2131231326;
        public static int view = 2131231332;
        public static int wait_circular_progress = 2131231340;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_exam_list = 2131427356;
        public static int activity_exam_start_jee = 2131427357;
        public static int activity_main = 2131427358;
        public static int activity_main_cpy = 2131427359;
        public static int activity_report = 2131427360;
        public static int dialog_exam_result = 2131427380;
        public static int dialog_exam_summary = 2131427381;
        public static int dialog_webview = 2131427382;
        public static int example_fragment = 2131427383;
        public static int layout_exam_jee = 2131427384;
        public static int layout_exam_list = 2131427385;
        public static int layout_home = 2131427386;
        public static int layout_quick_quiz = 2131427387;
        public static int layout_report_details_page = 2131427388;
        public static int layout_report_summary_page = 2131427389;
        public static int layout_start_page = 2131427390;
        public static int list_item_card_view_exam_cpy = 2131427391;
        public static int list_item_card_view_report_cpy = 2131427392;
        public static int list_item_category_horizontal = 2131427393;
        public static int list_item_exam = 2131427394;
        public static int list_item_question_map = 2131427395;
        public static int list_item_report = 2131427396;
        public static int list_item_transaction = 2131427397;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_main = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class string {
        public static int ad_app_id = 2131820571;
        public static int add_custom_category = 2131820572;
        public static int add_custom_category_note = 2131820573;
        public static int add_edit_sections = 2131820574;
        public static int add_new_label = 2131820575;
        public static int add_question_label = 2131820576;
        public static int add_quiz = 2131820577;
        public static int add_symbol = 2131820578;
        public static int alarm_clock_off = 2131820579;
        public static int alarm_clock_on = 2131820580;
        public static int app_name = 2131820582;
        public static int back = 2131820584;
        public static int back_erase = 2131820585;
        public static int btn_str_all_clear = 2131820592;
        public static int btn_str_close = 2131820593;
        public static int btn_str_convert = 2131820594;
        public static int btn_str_copy = 2131820595;
        public static int btn_str_paste = 2131820596;
        public static int category = 2131820597;
        public static int check_symbol = 2131820601;
        public static int chem_txt = 2131820602;
        public static int chemistry_label = 2131820603;
        public static int clear_response = 2131820604;
        public static int default_web_client_id = 2131820625;
        public static int disclaimer = 2131820626;
        public static int division_symbol = 2131820627;
        public static int enter_name = 2131820628;
        public static int equals_symbol = 2131820629;
        public static int exam_name = 2131820632;
        public static int exams = 2131820633;
        public static int firebase_database_url = 2131820641;
        public static int first_fragment_label = 2131820642;
        public static int five_q_topic_wise_label = 2131820643;
        public static int gcm_defaultSenderId = 2131820644;
        public static int google_api_key = 2131820645;
        public static int google_app_id = 2131820646;
        public static int google_crash_reporting_api_key = 2131820647;
        public static int google_storage_bucket = 2131820648;
        public static int hello_first_fragment = 2131820649;
        public static int hello_second_fragment = 2131820650;
        public static int inter_main_22 = 2131820653;
        public static int internet_error = 2131820654;
        public static int label_1 = 2131820656;
        public static int label_2 = 2131820657;
        public static int label_3 = 2131820658;
        public static int label_4 = 2131820659;
        public static int mark_for_review = 2131820675;
        public static int mark_for_review_and_next = 2131820676;
        public static int mathematics_label = 2131820699;
        public static int maths_txt = 2131820700;
        public static int minus_symbol = 2131820701;
        public static int multiply_symbol = 2131820764;
        public static int next = 2131820768;
        public static int no_data_note = 2131820769;
        public static int null_str = 2131820773;
        public static int option_0_tf_label = 2131820781;
        public static int option_1_tf_label = 2131820782;
        public static int option_2_tf_label = 2131820783;
        public static int option_3_tf_label = 2131820784;
        public static int phy_txt = 2131820790;
        public static int physics_label = 2131820791;
        public static int previous = 2131820792;
        public static int project_id = 2131820793;
        public static int question_number = 2131820794;
        public static int question_text_field_label = 2131820795;
        public static int quick_quiz = 2131820796;
        public static int ratings_msg = 2131820797;
        public static int ratings_title = 2131820798;
        public static int remote_conn_fail = 2131820799;
        public static int remove_category_note = 2131820800;
        public static int reports_label = 2131820801;
        public static int save = 2131820809;
        public static int save_n_next = 2131820810;
        public static int second_fragment_label = 2131820815;
        public static int select_option = 2131820816;
        public static int submit = 2131820820;
        public static int suspend = 2131820821;
        public static int ten_q_topic_wise_label = 2131820822;
        public static int time_left = 2131820823;
        public static int time_taken = 2131820824;
        public static int title_activity_ = 2131820825;
        public static int title_activity_settings = 2131820826;
        public static int topic_wise_label = 2131820827;
        public static int try_after_some_time_message = 2131820828;
        public static int user_name = 2131820829;
        public static int version = 2131820830;
        public static int want_to_delete_category = 2131820831;

        private string() {
        }
    }

    public static final class style {
        public static int ChipStyle = 2131886371;
        public static int Theme_JEEBuddy = 2131886631;
        public static int Toolbar_TitleText = 2131886820;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int remote_config_defaults = 2132017156;

        private xml() {
        }
    }

    private R() {
    }
}
