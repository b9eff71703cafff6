package com.lorrara.android.cafeteria.utils;

public final class R {
    private R() {
    }

    public static final class string {
        public static int order_method_alipay = 2131886509;
        public static int order_method_cafeteria_pos = 2131886510;
        public static int order_method_cafeteria_vm = 2131886511;
        public static int order_method_dingtalk = 2131886512;
        public static int order_method_mct_mobile = 2131886513;
        public static int order_method_lorrara_app = 2131886514;
        public static int order_method_mobile_explore = 2131886515;
        public static int order_method_pc = 2131886516;
        public static int order_method_smart_table = 2131886517;
        public static int order_method_unknown = 2131886518;
        public static int order_method_wall_mounted_machine = 2131886519;
        public static int order_method_wechat = 2131886520;
        public static int order_method_wechatwork = 2131886521;

        private string() {
        }
    }
}
