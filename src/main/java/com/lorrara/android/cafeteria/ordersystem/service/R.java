package com.lorrara.android.cafeteria.ordersystem.service;

public final class R {
    private R() {
    }

    public static final class string {
        public static int cancel_order_admin_only = 2131886138;
        public static int cancel_order_err = 2131886139;
        public static int order_paid = 2131886529;
        public static int surcharge_pay_success_tips = 2131886682;
        public static int surcharge_paying_guest_confirm_message = 2131886683;
        public static int surcharge_paying_guest_wait_confirm_message = 2131886684;
        public static int surcharge_paying_merchant_confirm_message = 2131886685;
        public static int surcharge_paying_tips = 2131886686;
        public static int usr_err = 2131886709;
        public static int usr_paying = 2131886710;

        private string() {
        }
    }
}
