package com.lorrara.android.cafeteria.ordersystem.sales;

public final class R {
    private R() {
    }

    public static final class color {
        public static int lorrara_green = 2131100365;

        private color() {

        }
    }

    public static final class string {
        public static int dish_remain_inventory_total = 2131886197;
        public static int sales_accept_and_place_order = 2131886591;
        public static int sales_add_dish_confirm = 2131886592;
        public static int sales_cart_contain_invalid_product = 2131886593;
        public static int sales_confirm = 2131886594;
        public static int sales_dish_grouping_removed_message = 2131886595;
        public static int sales_dish_grouping_removed_spanned_message = 2131886596;
        public static int sales_dish_insufficient_stock_message = 2131886597;
        public static int sales_dish_insufficient_stock_status_message = 2131886598;
        public static int sales_dish_insufficient_stock_status_message_modify = 2131886599;
        public static int sales_dish_limit_message = 2131886600;
        public static int sales_dish_limit_status_message = 2131886601;
        public static int sales_dish_limit_status_message_modify = 2131886602;
        public static int sales_dish_member_price_changed_message = 2131886603;
        public static int sales_dish_member_price_changed_spanned_message = 2131886604;
        public static int sales_dish_message_changed = 2131886605;
        public static int sales_dish_message_changed_modify = 2131886606;
        public static int sales_dish_name_changed_message = 2131886607;
        public static int sales_dish_name_changed_spanned_message = 2131886608;
        public static int sales_dish_normal_price_changed_message = 2131886609;
        public static int sales_dish_normal_price_changed_spanned_message = 2131886610;
        public static int sales_dish_order_group_item_removed_message = 2131886611;
        public static int sales_dish_order_group_item_removed_spanned_message = 2131886612;
        public static int sales_dish_price_changed_message = 2131886613;
        public static int sales_dish_price_changed_spanned_message = 2131886614;
        public static int sales_dish_removed_message = 2131886615;
        public static int sales_dish_removed_spanned_message = 2131886616;
        public static int sales_dish_sku_incomplete = 2131886617;
        public static int sales_dish_sold_out_message = 2131886618;
        public static int sales_dish_sold_out_spanned_message = 2131886619;
        public static int sales_dish_unknown_message = 2131886620;
        public static int sales_dish_unknown_spanned_message = 2131886621;
        public static int sales_group_item_info_change_blocking = 2131886622;
        public static int sales_group_item_info_change_blocking_modify = 2131886623;
        public static int sales_group_item_limit_message_with_max = 2131886624;
        public static int sales_group_item_limit_message_with_min = 2131886625;
        public static int sales_group_item_limit_with_min_max = 2131886626;
        public static int sales_group_item_limit_with_min_max_same = 2131886627;
        public static int sales_group_item_member_price_changed_message = 2131886628;
        public static int sales_group_item_member_price_changed_spanned_message = 2131886629;
        public static int sales_group_item_name_changed_message = 2131886630;
        public static int sales_group_item_name_changed_spanned_message = 2131886631;
        public static int sales_group_item_normal_price_changed_message = 2131886632;
        public static int sales_group_item_normal_price_changed_spanned_message = 2131886633;
        public static int sales_group_item_price_changed_message = 2131886634;
        public static int sales_group_item_stock_limit_message = 2131886635;
        public static int sales_group_join_item_stock_limit_message = 2131886636;
        public static int sales_grouping_limit_message_with_max = 2131886637;
        public static int sales_grouping_limit_message_with_min = 2131886638;
        public static int sales_grouping_limit_message_with_min_max = 2131886639;
        public static int sales_grouping_limit_message_with_min_max_same = 2131886640;
        public static int sales_grouping_name_changed_message = 2131886641;
        public static int sales_grouping_name_changed_spanned_message = 2131886642;
        public static int sales_modify_dish_confirm = 2131886643;
        public static int sales_out_of_stock = 2131886644;
        public static int sales_sold_out = 2131886645;

        private string() {

        }
    }
}
