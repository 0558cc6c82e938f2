package com.app.trainyourbrain;

public final class R {
    private R() {}

    public static final class anim {
        public static final int closefadein=0x7f010000;
        public static final int closefadeout=0x7f010001;
        public static final int fadein=0x7f010002;
        public static final int fadeout=0x7f010003;

        private anim() {}
    }
    public static final class dimen {
        public static final int FontB=0x7f020000;
        public static final int FontS=0x7f020001;
        public static final int MarginLeft=0x7f020002;

        private dimen() {}
    }
    public static final class drawable {
        public static final int back=0x7f030000;
        public static final int base=0x7f030001;
        public static final int baseround=0x7f030002;
        public static final int baseroundsmall=0x7f030003;
        public static final int basesmall=0x7f030004;
        public static final int bg1=0x7f030005;
        public static final int bg2=0x7f030006;
        public static final int bg3=0x7f030007;
        public static final int bg4=0x7f030008;
        public static final int border=0x7f030009;
        public static final int but=0x7f03000a;
        public static final int but1=0x7f03000b;
        public static final int easy=0x7f03000c;
        public static final int eight=0x7f03000d;
        public static final int four=0x7f03000e;
        public static final int hard=0x7f03000f;
        public static final int icontyb=0x7f030010;
        public static final int imgr=0x7f030011;
        public static final int labels=0x7f030012;
        public static final int labelt=0x7f030013;
        public static final int left=0x7f030014;
        public static final int level=0x7f030015;
        public static final int logo=0x7f030016;
        public static final int no0=0x7f030017;
        public static final int no1=0x7f030018;
        public static final int no2=0x7f030019;
        public static final int no3=0x7f03001a;
        public static final int no4=0x7f03001b;
        public static final int no5=0x7f03001c;
        public static final int no6=0x7f03001d;
        public static final int no7=0x7f03001e;
        public static final int no8=0x7f03001f;
        public static final int no9=0x7f030020;
        public static final int normal=0x7f030021;
        public static final int pic1=0x7f030022;
        public static final int pic10=0x7f030023;
        public static final int pic11=0x7f030024;
        public static final int pic12=0x7f030025;
        public static final int pic13=0x7f030026;
        public static final int pic14=0x7f030027;
        public static final int pic15=0x7f030028;
        public static final int pic16=0x7f030029;
        public static final int pic17=0x7f03002a;
        public static final int pic18=0x7f03002b;
        public static final int pic19=0x7f03002c;
        public static final int pic2=0x7f03002d;
        public static final int pic20=0x7f03002e;
        public static final int pic21=0x7f03002f;
        public static final int pic22=0x7f030030;
        public static final int pic23=0x7f030031;
        public static final int pic24=0x7f030032;
        public static final int pic25=0x7f030033;
        public static final int pic26=0x7f030034;
        public static final int pic27=0x7f030035;
        public static final int pic28=0x7f030036;
        public static final int pic29=0x7f030037;
        public static final int pic3=0x7f030038;
        public static final int pic30=0x7f030039;
        public static final int pic31=0x7f03003a;
        public static final int pic32=0x7f03003b;
        public static final int pic4=0x7f03003c;
        public static final int pic5=0x7f03003d;
        public static final int pic6=0x7f03003e;
        public static final int pic7=0x7f03003f;
        public static final int pic8=0x7f030040;
        public static final int pic9=0x7f030041;
        public static final int resbg=0x7f030042;
        public static final int right=0x7f030043;
        public static final int score=0x7f030044;
        public static final int six=0x7f030045;
        public static final int start=0x7f030046;
        public static final int title=0x7f030047;
        public static final int woodbase=0x7f030048;

        private drawable() {}
    }
    public static final class id {
        public static final int Lnear1=0x7f040000;
        public static final int editText1=0x7f040001;
        public static final int imageButton1=0x7f040002;
        public static final int imageButton2=0x7f040003;
        public static final int imageButton3=0x7f040004;
        public static final int imageButton4=0x7f040005;
        public static final int imageButton5=0x7f040006;
        public static final int imageButton6=0x7f040007;
        public static final int imageButton7=0x7f040008;
        public static final int imageButtonBack=0x7f040009;
        public static final int imageView1=0x7f04000a;
        public static final int menu_settings=0x7f04000b;
        public static final int textView1=0x7f04000c;
        public static final int textView11=0x7f04000d;
        public static final int textView2=0x7f04000e;
        public static final int textView2_10=0x7f04000f;
        public static final int textView2_2=0x7f040010;
        public static final int textView2_3=0x7f040011;
        public static final int textView2_4=0x7f040012;
        public static final int textView2_5=0x7f040013;
        public static final int textView2_6=0x7f040014;
        public static final int textView2_7=0x7f040015;
        public static final int textView2_8=0x7f040016;
        public static final int textView2_9=0x7f040017;
        public static final int textView3=0x7f040018;
        public static final int textView3_10=0x7f040019;
        public static final int textView3_2=0x7f04001a;
        public static final int textView3_3=0x7f04001b;
        public static final int textView3_4=0x7f04001c;
        public static final int textView3_5=0x7f04001d;
        public static final int textView3_6=0x7f04001e;
        public static final int textView3_7=0x7f04001f;
        public static final int textView3_8=0x7f040020;
        public static final int textView3_9=0x7f040021;
        public static final int textView4=0x7f040022;
        public static final int textView4_10=0x7f040023;
        public static final int textView4_2=0x7f040024;
        public static final int textView4_3=0x7f040025;
        public static final int textView4_4=0x7f040026;
        public static final int textView4_5=0x7f040027;
        public static final int textView4_6=0x7f040028;
        public static final int textView4_7=0x7f040029;
        public static final int textView4_8=0x7f04002a;
        public static final int textView4_9=0x7f04002b;
        public static final int textView5=0x7f04002c;
        public static final int textView5_10=0x7f04002d;
        public static final int textView5_2=0x7f04002e;
        public static final int textView5_3=0x7f04002f;
        public static final int textView5_4=0x7f040030;
        public static final int textView5_5=0x7f040031;
        public static final int textView5_6=0x7f040032;
        public static final int textView5_7=0x7f040033;
        public static final int textView5_8=0x7f040034;
        public static final int textView5_9=0x7f040035;
        public static final int textView6=0x7f040036;
        public static final int textView6_10=0x7f040037;
        public static final int textView6_2=0x7f040038;
        public static final int textView6_3=0x7f040039;
        public static final int textView6_4=0x7f04003a;
        public static final int textView6_5=0x7f04003b;
        public static final int textView6_6=0x7f04003c;
        public static final int textView6_7=0x7f04003d;
        public static final int textView6_8=0x7f04003e;
        public static final int textView6_9=0x7f04003f;
        public static final int textView7=0x7f040040;
        public static final int textView7_10=0x7f040041;
        public static final int textView7_2=0x7f040042;
        public static final int textView7_3=0x7f040043;
        public static final int textView7_4=0x7f040044;
        public static final int textView7_5=0x7f040045;
        public static final int textView7_6=0x7f040046;
        public static final int textView7_7=0x7f040047;
        public static final int textView7_8=0x7f040048;
        public static final int textView7_9=0x7f040049;

        private id() {}
    }
    public static final class layout {
        public static final int activitymain=0x7f050000;
        public static final int resultview=0x7f050001;
        public static final int scoreview=0x7f050002;

        private layout() {}
    }
    public static final class menu {
        public static final int activitymain=0x7f060000;

        private menu() {}
    }
    public static final class raw {
        public static final int backgroundmusic=0x7f070000;
        public static final int buzz=0x7f070001;
        public static final int tap=0x7f070002;
        public static final int tick=0x7f070003;
        public static final int yeah=0x7f070004;

        private raw() {}
    }
    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int hello_world=0x7f080001;
        public static final int menu_settings=0x7f080002;
        public static final int title_activity_activitymain=0x7f080003;

        private string() {}
    }
    public static final class style {
        public static final int Cust=0x7f090000;
        public static final int CustomTheme=0x7f090001;

        private style() {}
    }
}
