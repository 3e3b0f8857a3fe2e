package com.valnetro.fankongshenqiangshou;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int anniu=0x7f040000;
        public static final int baozha=0x7f040001;
        public static final int bolisui=0x7f040002;
        public static final int buzu=0x7f040003;
        public static final int caidan=0x7f040004;
        public static final int caidanqiang=0x7f040005;
        public static final int icon=0x7f040006;
        public static final int jiesuo=0x7f040007;
        public static final int jiqiang=0x7f040008;
        public static final int level1=0x7f040009;
        public static final int sandan=0x7f04000a;
        public static final int sandanke=0x7f04000b;
        public static final int shibai=0x7f04000c;
        public static final int shouqiang=0x7f04000d;
        public static final int siwang0=0x7f04000e;
        public static final int siwang1=0x7f04000f;
        public static final int siwang2=0x7f040010;
        public static final int siwang3=0x7f040011;
        public static final int siwang4=0x7f040012;
        public static final int tanke=0x7f040013;
        public static final int wjjiasi=0x7f040014;
        public static final int xuedi=0x7f040015;
        public static final int youtong=0x7f040016;
        public static final int zhuangbei=0x7f040017;
        public static final int zhuangbei1=0x7f040018;
        public static final int zhuangbeibj=0x7f040019;
        public static final int zidanfei=0x7f04001a;
        public static final int zidanluo=0x7f04001b;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
