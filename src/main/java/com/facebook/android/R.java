package com.facebook.android;

public final class R {
    public static final class anim {
        public static final int flipin=0x7f040000;
        public static final int flipin_reverse=0x7f040001;
        public static final int flipout=0x7f040002;
        public static final int flipout_reverse=0x7f040003;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010001;
        public static final int refreshInterval=0x7f010004;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class drawable {
        public static final int arrwleft=0x7f020000;
        public static final int arrwright=0x7f020001;
        public static final int b1=0x7f020002;
        public static final int b2=0x7f020003;
        public static final int b3=0x7f020004;
        public static final int b4=0x7f020005;
        public static final int b5=0x7f020006;
        public static final int bg=0x7f020007;
        public static final int close=0x7f020008;
        public static final int dontsbtn=0x7f020009;
        public static final int dosbtn=0x7f02000a;
        public static final int facebook_icon=0x7f02000b;
        public static final int fb=0x7f02000c;
        public static final int ficon=0x7f02000d;
        public static final int hm=0x7f02000e;
        public static final int homebg=0x7f02000f;
        public static final int ic_launcher=0x7f020010;
        public static final int icon=0x7f020011;
        public static final int marr=0x7f020012;
        public static final int marriagedosanddonts=0x7f020013;
        public static final int review=0x7f020014;
        public static final int splashscreen=0x7f020015;
        public static final int w1=0x7f020016;
        public static final int w2=0x7f020017;
        public static final int w3=0x7f020018;
        public static final int w4=0x7f020019;
        public static final int w5=0x7f02001a;
        public static final int w6=0x7f02001b;
        public static final int zoom=0x7f02001c;
    }
    public static final class id {
        public static final int FacebookShareButton=0x7f07001a;
        public static final int FacebookShareNotButton=0x7f07001b;
        public static final int buttonDonts=0x7f070007;
        public static final int buttonDos=0x7f070006;
        public static final int buttonFacebook=0x7f070008;
        public static final int buttonHome=0x7f070023;
        public static final int buttonHomeDonts=0x7f07000d;
        public static final int buttonHomeDos=0x7f070014;
        public static final int buttonNext=0x7f070020;
        public static final int buttonNextDonts=0x7f070011;
        public static final int buttonNextDos=0x7f070017;
        public static final int buttonPrevious=0x7f070021;
        public static final int buttonPreviousDonts=0x7f070010;
        public static final int buttonPreviousDos=0x7f070016;
        public static final int buttonShare=0x7f070022;
        public static final int buttonShareDonts=0x7f07000c;
        public static final int buttonShareDos=0x7f070013;
        public static final int buttonZoomDonts=0x7f07000e;
        public static final int buttonZoomDos=0x7f070015;
        public static final int flipper=0x7f07000a;
        public static final int im=0x7f070005;
        public static final int imageView1=0x7f070018;
        public static final int imageView2=0x7f07001c;
        public static final int imageViewHome=0x7f070002;
        public static final int linearBanner=0x7f070000;
        public static final int linearFirst=0x7f070009;
        public static final int linearLayout2=0x7f07001d;
        public static final int menuLogout=0x7f070024;
        public static final int menuLogoutDonts=0x7f070025;
        public static final int menuLogoutDos=0x7f070026;
        public static final int relative=0x7f07001e;
        public static final int relativeDos1=0x7f070012;
        public static final int relativeDos2=0x7f07000f;
        public static final int relativeFirst=0x7f070001;
        public static final int relativeFirstParent=0x7f070004;
        public static final int scrollViewFirst=0x7f070003;
        public static final int tabcontent=0x7f07001f;
        public static final int tabcontentDonts=0x7f07000b;
        public static final int threepageviewer=0x7f070019;
    }
    public static final class layout {
        public static final int banner=0x7f030000;
        public static final int firstscreen=0x7f030001;
        public static final int flipperdonts=0x7f030002;
        public static final int flipperdos=0x7f030003;
        public static final int flipperdostesting=0x7f030004;
        public static final int full_grid=0x7f030005;
        public static final int main=0x7f030006;
        public static final int shareonfacebook=0x7f030007;
        public static final int splashscreen=0x7f030008;
        public static final int test=0x7f030009;
    }
    public static final class menu {
        public static final int menu=0x7f060000;
        public static final int menudonts=0x7f060001;
        public static final int menudos=0x7f060002;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
    public static final class styleable {
        public static final int[] HelloGallery={
            0x0101004c
        };
        public static final int HelloGallery_android_galleryItemBackground=0;
        public static final int[] com_admob_android_ads_AdView={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        public static final int com_admob_android_ads_AdView_backgroundColor=0;
        public static final int com_admob_android_ads_AdView_keywords=3;
        public static final int com_admob_android_ads_AdView_primaryTextColor=1;
        public static final int com_admob_android_ads_AdView_refreshInterval=4;
        public static final int com_admob_android_ads_AdView_secondaryTextColor=2;
    }
}
