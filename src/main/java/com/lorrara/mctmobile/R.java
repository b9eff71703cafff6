package com.lorrara.mctmobile;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131099684;

        private color() {}
    }

    public static final class drawable {
        public static int app_init = 2131230839;
        public static int bg_number_board_button = 2131230845;
        public static int bg_shop_home = 2131230850;
        public static int bg_shop_home_card = 2131230851;
        public static int ic_amount_order = 2131230890;
        public static int ic_arrow = 2131230891;
        public static int ic_arrow_down = 2131230893;
        public static int ic_back = 2131230897;
        public static int ic_bill = 2131230898;
        public static int ic_cart = 2131230907;
        public static int ic_close = 2131230910;
        public static int ic_disclosure_indicator = 2131230911;
        public static int ic_discount = 2131230912;
        public static int ic_discount_arrow_down = 2131230913;
        public static int ic_discount_focus = 2131230914;
        public static int ic_down_arrow = 2131230915;
        public static int ic_empty = 2131230917;
        public static int ic_launcher_background = 2131230925;
        public static int ic_lorrara_logo = 2131230930;
        public static int ic_menu = 2131230932;
        public static int ic_minus = 2131230933;
        public static int ic_number_board_cart = 2131230938;
        public static int ic_number_board_del = 2131230939;
        public static int ic_pay_failed = 2131230940;
        public static int ic_pay_success = 2131230941;
        public static int ic_pay_timeout = 2131230942;
        public static int ic_pay_waiting = 2131230943;
        public static int ic_plus = 2131230944;
        public static int ic_search = 2131231047;
        public static int ic_select = 2131230950;
        public static int ic_shop = 2131230951;
        public static int ic_shop_closed = 2131230952;
        public static int ic_up_arrow = 2131230962;
        public static int ic_user = 2131230963;

        private drawable() {}
    }

    public static final class font {
        public static int sonnet_sans_display_regular = 2131296261;
        public static int sonnet_sans_display_semibold = 2131296262;

        private font() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {}
    }

    public static final class string {
        public static int OK = 2131886091;
        public static int amount_order = 2131886119;
        public static int app_name = 2131886121;
        public static int cancel = 2131886137;
        public static int cancel_pay = 2131886140;
        public static int cart_count = 2131886141;
        public static int choose_shop = 2131886164;
        public static int collection = 2131886168;
        public static int complete = 2131886188;
        public static int confirm = 2131886189;
        public static int confirm_surcharge = 2131886190;
        public static int cont_desc_navigation_search_shop = 2131886736;
        public static int currency_unit_hundred = 2131886191;
        public static int currency_unit_ten_thousand = 2131886192;
        public static int currency_unit_thousand = 2131886193;
        public static int default_refund_reason = 2131886196;
        public static int dynamic_discount = 2131886200;
        public static int dynamic_discount_none = 2131886201;
        public static int edit_amount = 2131886202;
        public static int error_unknown = 2131886221;
        public static int has_been_refund = 2131886243;
        public static int image_desc_amount_order = 2131886266;
        public static int image_desc_amount_tip = 2131886267;
        public static int image_desc_back = 2131886268;
        public static int image_desc_bill = 2131886269;
        public static int image_desc_cart_icon = 2131886270;
        public static int image_desc_cart_minus = 2131886271;
        public static int image_desc_cart_plus = 2131886272;
        public static int image_desc_close_shop = 2131886273;
        public static int image_desc_discount_icon = 2131886274;
        public static int image_desc_go_order = 2131886275;
        public static int image_desc_go_shop_settings = 2131886276;
        public static int image_desc_number_board_0 = 2131886277;
        public static int image_desc_number_board_1 = 2131886278;
        public static int image_desc_number_board_2 = 2131886279;
        public static int image_desc_number_board_3 = 2131886280;
        public static int image_desc_number_board_4 = 2131886281;
        public static int image_desc_number_board_5 = 2131886282;
        public static int image_desc_number_board_6 = 2131886283;
        public static int image_desc_number_board_7 = 2131886284;
        public static int image_desc_number_board_8 = 2131886285;
        public static int image_desc_number_board_9 = 2131886286;
        public static int image_desc_number_board_add_cart = 2131886287;
        public static int image_desc_number_board_delete = 2131886288;
        public static int image_desc_number_board_point = 2131886289;
        public static int image_desc_payment_indicator = 2131886290;
        public static int image_desc_payment_toast_icon = 2131886291;
        public static int image_desc_settings_select = 2131886292;
        public static int image_desc_shop_closed_icon = 2131886293;
        public static int image_desc_shop_home_background = 2131886294;
        public static int image_desc_shop_indicator = 2131886295;
        public static int image_desc_switch_shop = 2131886296;
        public static int image_desc_toast_icon = 2131886297;
        public static int image_desc_user_settings = 2131886298;
        public static int login = 2131886305;
        public static int number_board_0 = 2131886485;
        public static int number_board_1 = 2131886486;
        public static int number_board_2 = 2131886487;
        public static int number_board_3 = 2131886488;
        public static int number_board_4 = 2131886489;
        public static int number_board_5 = 2131886490;
        public static int number_board_6 = 2131886491;
        public static int number_board_7 = 2131886492;
        public static int number_board_8 = 2131886493;
        public static int number_board_9 = 2131886494;
        public static int number_board_append_failed = 2131886495;
        public static int number_board_point = 2131886496;
        public static int order_amount_product_name = 2131886498;
        public static int order_amount_title = 2131886499;
        public static int order_create_time_title = 2131886500;
        public static int order_fix_amount_dialog_message = 2131886501;
        public static int order_fix_amount_dialog_title = 2131886502;
        public static int order_fix_amount_with_plan_dialog_title = 2131886503;
        public static int order_guest_name_title = 2131886504;
        public static int order_history = 2131886505;
        public static int order_history_detail = 2131886506;
        public static int order_history_empty = 2131886507;
        public static int order_into_title = 2131886508;
        public static int order_mode_dish = 2131886522;
        public static int order_mode_dynamic = 2131886523;
        public static int order_mode_fix = 2131886524;
        public static int order_mode_title = 2131886525;
        public static int order_mode_unknown = 2131886526;
        public static int order_no = 2131886527;
        public static int order_no_title = 2131886528;
        public static int order_payment_time_title = 2131886530;
        public static int order_product_title = 2131886531;
        public static int order_refund = 2131886532;
        public static int order_refund_confirm = 2131886533;
        public static int order_refund_record_title = 2131886737;
        public static int order_refund_title = 2131886534;
        public static int order_source_title = 2131886535;
        public static int paging_empty = 2131886536;
        public static int paging_end = 2131886537;
        public static int paging_error = 2131886538;
        public static int paging_loading = 2131886539;
        public static int password = 2131886540;
        public static int payment_meal_plan_switched = 2131886546;
        public static int payment_subtitle_timeout = 2131886548;
        public static int payment_surcharge_title = 2131886549;
        public static int payment_title_failed = 2131886550;
        public static int payment_title_paying = 2131886551;
        public static int payment_title_payment_canceling = 2131886552;
        public static int payment_title_success = 2131886553;
        public static int payment_title_timeout = 2131886554;
        public static int payment_title_waiting = 2131886555;
        public static int payment_title_waiting_fixamount = 2131886556;
        public static int payment_title_waiting_fixamount_next = 2131886557;
        public static int permission_write_external_storage = 2131886558;
        public static int please_set_discount = 2131886559;
        public static int product_count = 2131886561;
        public static int product_count_kg = 2131886562;
        public static int refresh = 2131886565;
        public static int refund_all = 2131886566;
        public static int refund_choose_all = 2131886582;
        public static int refund_count = 2131886583;
        public static int refund_loading = 2131886584;
        public static int refund_success = 2131886589;
        public static int rmbIcon = 2131886590;
        public static int scan_pay = 2131886646;
        public static int settings = 2131886652;
        public static int settings_custom_discount = 2131886653;
        public static int settings_device_code = 2131886654;
        public static int settings_device_code_title = 2131886655;
        public static int settings_logout = 2131886656;
        public static int settings_payment_way = 2131886657;
        public static int settings_payment_way_cant_modify_tips = 2131886658;
        public static int settings_print_ticket = 2131886659;
        public static int settings_print_ticket_group = 2131886660;
        public static int settings_print_ticket_none = 2131886661;
        public static int settings_print_ticket_one = 2131886662;
        public static int settings_print_ticket_three = 2131886663;
        public static int settings_print_ticket_two = 2131886664;
        public static int settings_update = 2131886665;
        public static int settings_update_confirm = 2131886666;
        public static int settings_version = 2131886667;
        public static int shop_closed = 2131886668;
        public static int shop_closed_tips = 2131886669;
        public static int shop_no_plan = 2131886670;
        public static int shop_restart_by_pos = 2131886671;
        public static int shop_restart_time = 2131886672;
        public static int shop_restart_tomorrow = 2131886673;
        public static int username = 2131886708;

        private string() {}
    }

    public static final class style {
        public static int Theme_MCTMobile = 2131952180;

        private style() {}
    }

    public static final class xml {
        public static int network_security_config = 2132082689;

        private xml() {}
    }
}
