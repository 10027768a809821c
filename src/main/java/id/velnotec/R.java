package id.velnotec;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bantuan=0x7f020000;
        public static final int coba=0x7f020001;
        public static final int edit=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int icon2=0x7f020005;
        public static final int iconsplash=0x7f020006;
        public static final int iconsplash2=0x7f020007;
        public static final int iconsplash3=0x7f020008;
        public static final int kajar=0x7f020009;
        public static final int kajar_bantuan2=0x7f02000a;
        public static final int kajar_pukul=0x7f02000b;
        public static final int logo=0x7f02000c;
        public static final int menureong=0x7f02000d;
        public static final int menureong1=0x7f02000e;
        public static final int menuutama=0x7f02000f;
        public static final int play=0x7f020010;
        public static final int rekam=0x7f020011;
        public static final int reong4=0x7f020012;
        public static final int reong_bantuan=0x7f020013;
        public static final int reongdang=0x7f020014;
        public static final int reongdeng=0x7f020015;
        public static final int reongdong=0x7f020016;
        public static final int reongdung=0x7f020017;
        public static final int riong_dang=0x7f020018;
        public static final int riong_deng=0x7f020019;
        public static final int riong_dong=0x7f02001a;
        public static final int riong_dung=0x7f02001b;
        public static final int stop=0x7f02001c;
        public static final int tentang=0x7f02001d;
        public static final int tentang2=0x7f02001e;
        public static final int tentangbaru=0x7f02001f;
    }
    public static final class id {
    	
        public static final int AbsoluteLayout1=0x7f05001a;
        public static final int AbsoluteLayout2=0x7f05000f;
        public static final int Blogostikom=0x7f05003c;
        public static final int BtBantuan=0x7f05002d;
        public static final int BtDang=0x7f050039;
        public static final int BtDeng=0x7f05003b;
        public static final int BtDong=0x7f05003a;
        public static final int BtDung=0x7f050038;
        public static final int BtKajar=0x7f05002b;
        public static final int BtRiong=0x7f05002a;
        public static final int BtRiong1=0x7f05002e;
        public static final int BtRiong4=0x7f05002f;
        public static final int BtTentang=0x7f05002c;
        public static final int Idang=0x7f050037;
        public static final int Ideng=0x7f050035;
        public static final int Idong=0x7f050034;
        public static final int Idung=0x7f050036;
        public static final int Ikajar=0x7f050029;
        public static final int LinearLayout1=0x7f050000;
        public static final int LinearLayout2=0x7f050002;
        public static final int Play=0x7f050033;
        public static final int Rekam=0x7f050031;
        public static final int ScrollView1=0x7f050001;
        public static final int Stop=0x7f050032;
        public static final int dang1=0x7f050010;
        public static final int dangplay=0x7f050013;
        public static final int dangrekam=0x7f050011;
        public static final int dangstop=0x7f050012;
        public static final int deng1=0x7f050015;
        public static final int dengplay=0x7f050018;
        public static final int dengrekam=0x7f050019;
        public static final int dengstop=0x7f050016;
        public static final int dong1=0x7f05001b;
        public static final int dongplay=0x7f05001c;
        public static final int dongrekam=0x7f05001f;
        public static final int dongstop=0x7f05001d;
        public static final int dung1=0x7f050020;
        public static final int dungplay=0x7f050021;
        public static final int dungrekam=0x7f050023;
        public static final int dungstop=0x7f050022;
        public static final int imageView1=0x7f050003;
        public static final int imageView2=0x7f050005;
        public static final int imageView3=0x7f050007;
        public static final int imageView4=0x7f050009;
        public static final int imageView5=0x7f05000b;
        public static final int kajarplay=0x7f050028;
        public static final int kajarrekam=0x7f050027;
        public static final int kajarstop=0x7f050026;
        public static final int seekBar1=0x7f050030;
        public static final int seekBardang=0x7f050014;
        public static final int seekBardeng=0x7f050017;
        public static final int seekBardong=0x7f05001e;
        public static final int seekBardung=0x7f050024;
        public static final int seekBarkajar=0x7f050025;
        public static final int textView1=0x7f050004;
        public static final int textView2=0x7f050006;
        public static final int textView3=0x7f050008;
        public static final int textView4=0x7f05000a;
        public static final int textView5=0x7f05000c;
        public static final int textView6=0x7f05000d;
        public static final int textView7=0x7f05000e;
    }
    public static final class layout {
        public static final int bantuan=0x7f030000;
        public static final int dang=0x7f030001;
        public static final int deng=0x7f030002;
        public static final int dong=0x7f030003;
        public static final int dung=0x7f030004;
        public static final int kajar=0x7f030005;
        public static final int main=0x7f030006;
        public static final int menu_riong=0x7f030007;
        public static final int riong=0x7f030008;
        public static final int riong2=0x7f030009;
        public static final int splash=0x7f03000a;
        public static final int tentang=0x7f03000b;
    }
    public static final class raw {
        public static final int kajar=0x7f040000;
        public static final int open5=0x7f040001;
        public static final int open6=0x7f040002;
        public static final int open7=0x7f040003;
        public static final int open8=0x7f040004;
        public static final int open9=0x7f040005;
        public static final int riong_dang=0x7f040006;
        public static final int riong_deng=0x7f040007;
        public static final int riong_dong=0x7f040008;
        public static final int riong_dung=0x7f040009;
    }
    public static final class string {
        public static final int Kajar=0x7f060003;
        public static final int Play=0x7f060006;
        public static final int Rekam=0x7f060004;
        public static final int Reong=0x7f060002;
        public static final int Stop=0x7f060005;
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
    }
}
