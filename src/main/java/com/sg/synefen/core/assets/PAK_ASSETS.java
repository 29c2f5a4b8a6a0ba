/*
 * Gives every asset file the game uses a fixed integer index, so other code can refer to images,
 * particle effects, sounds, skeletal animations, animation data and texture atlases by constant
 * instead of by file name. Each asset kind has a name array followed by a run of int constants,
 * where the first is 0 and each later one is the previous plus one, so a constant's value is the
 * position of the matching name in its array. Images are also grouped by packNameStr, whose rows
 * cut imageNameStr into contiguous index ranges. The path strings at the end are folder prefixes,
 * one for each non-image asset kind. Because every index is positional, any insertion, removal or
 * reordering in a name array must be matched in its constant chain and, for images, in every later
 * pack bound.
 */
package com.sg.synefen.core.assets;

/**
 * Interface fields are implicitly public, static and final, so the fields cannot be reassigned and
 * a class that implements this interface can use them without qualification. The int, boolean and
 * String fields are compile-time constants, and Java copies their values into each class that
 * reads them. After changing any number here, every class that uses it must be recompiled, or it
 * keeps the old value. The array fields are not compile-time constants and are read at run time.
 */
public interface PAK_ASSETS {

    /**
     * Each row is {first image index, end index, group name} over imageNameStr, and the end is
     * exclusive. For example, {"0","11","activeValue"} covers imageNameStr[0] through
     * imageNameStr[10], which are the eleven activeValue names, and the next row starts again at
     * 11. The rows are contiguous: each start equals the previous row's end, and the last row ends
     * at 621. The bounds are decimal strings rather than ints, so they do not move when the IMG_
     * chain changes. Adding or removing an image means rewriting every later bound by hand.
     */
    String[][] packNameStr = {{"0", "11", "activeValue"},
            {"11", "14", "bg10"},
            {"14", "17", "bg3"},
            {"17", "20", "bg4"},
            {"20", "23", "bg7"},
            {"23", "26", "bg8"},
            {"26", "29", "bg9"},
            {"29", "31", "bgsky"},
            {"31", "92", "button"},
            {"92", "186", "character"},
            {"186", "208", "cover"},
            {"208", "248", "equipment"},
            {"248", "268", "fabao"},
            {"268", "279", "frag"},
            {"279", "326", "gift"},
            {"326", "331", "head"},
            {"331", "347", "helpAndAbout"},
            {"347", "355", "infernoMap"},
            {"355", "394", "jchd"},
            {"394", "399", "jiaoxue"},
            {"399", "401", "licai"},
            {"401", "407", "lucKDraw"},
            {"407", "416", "normalMap"},
            {"416", "425", "notice"},
            {"425", "439", "number"},
            {"439", "472", "pet"},
            {"472", "495", "public"},
            {"495", "503", "rankingList"},
            {"503", "508", "resurrection"},
            {"508", "537", "settlement"},
            {"537", "549", "shop"},
            {"549", "551", "signIn"},
            {"551", "557", "treasureHunt"},
            {"557", "588", "treasureIcon"},
            {"588", "594", "xiaomi"},
            {"594", "604", "zhanshi"},
            {"604", "621", "zhuabaoxiang"}
    };

    /**
     * Holds 632 image file names, each with its extension, in the order the IMG_ constants count
     * them. Extensions are part of each entry and vary: cover13.jpg sits among .png files, and
     * bg2.jpg and bg.jpg appear too. Names sort as text, not as numbers, so a numbered series is
     * interleaved (button1, button10, button11 … button2). The last eleven entries, from bg.jpg at
     * 621 to zhonggao.png at 631, lie at or past 621, the final packNameStr end, so no pack row
     * covers them.
     */
    String[] imageNameStr = {"activeValue0.png",
            "activeValue1.png",
            "activeValue10.png",
            "activeValue2.png",
            "activeValue3.png",
            "activeValue4.png",
            "activeValue5.png",
            "activeValue6.png",
            "activeValue7.png",
            "activeValue8.png",
            "activeValue9.png",
            "bgj0.png",
            "bgj1.png",
            "bgj2.png",
            "bgc0.png",
            "bgc1.png",
            "bgc2.png",
            "bgd0.png",
            "bgd1.png",
            "bgd2.png",
            "bgg0.png",
            "bgg1.png",
            "bgg2.png",
            "bgh0.png",
            "bgh1.png",
            "bgh2.png",
            "bgi0.png",
            "bgi1.png",
            "bgi2.png",
            "bgsky0.png",
            "bgsky1.png",
            "button0.png",
            "button1.png",
            "button10.png",
            "button11.png",
            "button12.png",
            "button13.png",
            "button14.png",
            "button15.png",
            "button16.png",
            "button17.png",
            "button19.png",
            "button2.png",
            "button21.png",
            "button22.png",
            "button23.png",
            "button24.png",
            "button25.png",
            "button26.png",
            "button27.png",
            "button28.png",
            "button29.png",
            "button3.png",
            "button30.png",
            "button31.png",
            "button32.png",
            "button33.png",
            "button34.png",
            "button35.png",
            "button36.png",
            "button37.png",
            "button38.png",
            "button39.png",
            "button4.png",
            "button40.png",
            "button41.png",
            "button42.png",
            "button43.png",
            "button45.png",
            "button46.png",
            "button47.png",
            "button48.png",
            "button49.png",
            "button5.png",
            "button50.png",
            "button51.png",
            "button52.png",
            "button53.png",
            "button54.png",
            "button55.png",
            "button56.png",
            "button57.png",
            "button58.png",
            "button59.png",
            "button6.png",
            "button60.png",
            "button61.png",
            "button62.png",
            "button63.png",
            "button7.png",
            "button8.png",
            "button9.png",
            "character103.png",
            "character104.png",
            "character105.png",
            "character107.png",
            "character108.png",
            "character109.png",
            "character10a.png",
            "character110.png",
            "character111.png",
            "character112.png",
            "character113.png",
            "character114.png",
            "character115.png",
            "character116.png",
            "character118.png",
            "character119.png",
            "character11a.png",
            "character120.png",
            "character121.png",
            "character122.png",
            "character123.png",
            "character124.png",
            "character125.png",
            "character126.png",
            "character127.png",
            "character128.png",
            "character129.png",
            "character12a.png",
            "character130.png",
            "character131.png",
            "character132.png",
            "character133.png",
            "character134.png",
            "character135.png",
            "character136.png",
            "character137.png",
            "character138.png",
            "character139.png",
            "character13a.png",
            "character140.png",
            "character141.png",
            "character142.png",
            "character143.png",
            "character144.png",
            "character145.png",
            "character146.png",
            "character147.png",
            "character148.png",
            "character149.png",
            "character14a.png",
            "character15a.png",
            "character16a.png",
            "character17a.png",
            "character18a.png",
            "character19a.png",
            "character1a.png",
            "character20a.png",
            "character21a.png",
            "character22a.png",
            "character2a.png",
            "character3a.png",
            "character4a.png",
            "character51.png",
            "character52.png",
            "character54.png",
            "character55.png",
            "character56.png",
            "character57.png",
            "character58.png",
            "character59.png",
            "character5a.png",
            "character60.png",
            "character65.png",
            "character67.png",
            "character6a.png",
            "character70.png",
            "character74.png",
            "character76.png",
            "character77.png",
            "character78.png",
            "character79.png",
            "character7a.png",
            "character80.png",
            "character81.png",
            "character82.png",
            "character83.png",
            "character8a.png",
            "character90.png",
            "character91.png",
            "character92.png",
            "character93.png",
            "character94.png",
            "character95.png",
            "character9a.png",
            "cover00.png",
            "cover01.png",
            "cover02.png",
            "cover03.png",
            "cover04.png",
            "cover05.png",
            "cover06.png",
            "cover07.png",
            "cover08.png",
            "cover09.png",
            "cover10.png",
            "cover11.png",
            "cover12.png",
            "cover122.png",
            "cover13.jpg",
            "cover14.png",
            "cover15.png",
            "cover16.png",
            "cover17.png",
            "cover18.png",
            "cover19.png",
            "cover1999.png",
            "equipment0.png",
            "equipment10.png",
            "equipment11.png",
            "equipment12.png",
            "equipment13.png",
            "equipment14.png",
            "equipment16.png",
            "equipment18.png",
            "equipment19.png",
            "equipment20.png",
            "equipment21.png",
            "equipment22.png",
            "equipment23.png",
            "equipment24.png",
            "equipment25.png",
            "equipment26.png",
            "equipment27.png",
            "equipment28.png",
            "equipment29.png",
            "equipment30.png",
            "equipment31.png",
            "equipment32.png",
            "equipment33.png",
            "equipment34.png",
            "equipment35.png",
            "equipment36.png",
            "equipment37.png",
            "equipment40.png",
            "equipment41.png",
            "equipment42.png",
            "equipment43.png",
            "equipment44.png",
            "equipment45.png",
            "equipment46.png",
            "equipment47.png",
            "equipment48.png",
            "equipment49.png",
            "equipment50.png",
            "equipment51.png",
            "equipment52.png",
            "fabao0.png",
            "fabao11.png",
            "fabao12.png",
            "fabao13.png",
            "fabao14.png",
            "fabao15.png",
            "fabao16.png",
            "fabao18.png",
            "fabao19.png",
            "fabao20.png",
            "fabao21.png",
            "fabao22.png",
            "fabao23.png",
            "fabao24.png",
            "fabao25.png",
            "fabao26.png",
            "fabao27.png",
            "fabao7.png",
            "fabao8.png",
            "fabao9.png",
            "frag00.png",
            "frag01.png",
            "frag03.png",
            "frag04.png",
            "frag05.png",
            "frag06.png",
            "frag07.png",
            "frag08.png",
            "frag09.png",
            "frag10.png",
            "frag11.png",
            "gift06.png",
            "gift07.png",
            "gift08.png",
            "gift09.png",
            "gift10.png",
            "gift11.png",
            "gift12.png",
            "gift13.png",
            "gift14.png",
            "gift15.png",
            "gift16.png",
            "gift17.png",
            "gift18.png",
            "gift19.png",
            "gift20.png",
            "gift21.png",
            "gift22.png",
            "gift24.png",
            "gift25.png",
            "gift26.png",
            "gift27.png",
            "gift28.png",
            "gift29.png",
            "gift30.png",
            "gift31.png",
            "gift32.png",
            "gift33.png",
            "gift34.png",
            "gift35.png",
            "gift36.png",
            "gift37.png",
            "gift38.png",
            "gift39.png",
            "gift40.png",
            "gift41.png",
            "gift42.png",
            "gift43.png",
            "gift44.png",
            "gift45.png",
            "gift46.png",
            "gift47.png",
            "gift48.png",
            "gift49.png",
            "gift50.png",
            "gift51.png",
            "gift52.png",
            "gift53.png",
            "head0.png",
            "head1.png",
            "head2.png",
            "head3.png",
            "head4.png",
            "helpAndAbout0.png",
            "helpAndAbout1.png",
            "helpAndAbout10.png",
            "helpAndAbout11.png",
            "helpAndAbout12.png",
            "helpAndAbout13.png",
            "helpAndAbout14.png",
            "helpAndAbout15.png",
            "helpAndAbout2.png",
            "helpAndAbout3.png",
            "helpAndAbout4.png",
            "helpAndAbout5.png",
            "helpAndAbout6.png",
            "helpAndAbout7.png",
            "helpAndAbout8.png",
            "helpAndAbout9.png",
            "inferno05.png",
            "inferno06.png",
            "inferno07.png",
            "inferno11.png",
            "inferno12.png",
            "inferno13.png",
            "inferno14.png",
            "inferno15.png",
            "cj0.png",
            "cj1.png",
            "cj10.png",
            "cj11.png",
            "cj2.png",
            "cj3.png",
            "cj4.png",
            "cj5.png",
            "cj6.png",
            "cj7.png",
            "cj8.png",
            "cj9.png",
            "jchd0.png",
            "jchd1.png",
            "jchd2.png",
            "jchd3.png",
            "jchd7.png",
            "jchd8.png",
            "jizi02.png",
            "jizi08.png",
            "jizi09.png",
            "jizi10.png",
            "jizi11.png",
            "yuandan00.png",
            "yuandan01.png",
            "yuandan02.png",
            "yuandan03.png",
            "yuandan04.png",
            "yuandan05.png",
            "yuandan06.png",
            "yuandan07.png",
            "yuandan08.png",
            "yuandan09.png",
            "yuandan10.png",
            "yuandan11.png",
            "yuandan12.png",
            "yuandan13.png",
            "yuandan14.png",
            "yuandan15.png",
            "jiaoxue002.png",
            "jiaoxue003.png",
            "jiaoxue004.png",
            "jiaoxue005.png",
            "jiaoxue006.png",
            "licai2.png",
            "licai3.png",
            "lucKDraw0.png",
            "lucKDraw1.png",
            "lucKDraw2.png",
            "lucKDraw3.png",
            "lucKDraw4.png",
            "lucKDraw5.png",
            "normal00.png",
            "normal02.png",
            "normal03.png",
            "normal04.png",
            "normal05.png",
            "normal06.png",
            "normal09.png",
            "normal10.png",
            "normal11.png",
            "notice1.png",
            "notice2.png",
            "notice3.png",
            "notice4.png",
            "notice5.png",
            "notice6.png",
            "notice7.png",
            "notice8.png",
            "notice9.png",
            "number0.png",
            "number1.png",
            "number10.png",
            "number11.png",
            "number12.png",
            "number13.png",
            "number14.png",
            "number15.png",
            "number2.png",
            "number3.png",
            "number4.png",
            "number5.png",
            "number8.png",
            "number9.png",
            "pet0.png",
            "pet1.png",
            "pet10.png",
            "pet11.png",
            "pet12.png",
            "pet13.png",
            "pet14.png",
            "pet15.png",
            "pet16.png",
            "pet17.png",
            "pet18.png",
            "pet19.png",
            "pet20.png",
            "pet21.png",
            "pet22.png",
            "pet23.png",
            "pet24.png",
            "pet25.png",
            "pet26.png",
            "pet27.png",
            "pet28.png",
            "pet29.png",
            "pet30.png",
            "pet31.png",
            "pet32.png",
            "pet33.png",
            "pet34.png",
            "pet4.png",
            "pet5.png",
            "pet6.png",
            "pet7.png",
            "pet8.png",
            "pet9.png",
            "gonggao001.png",
            "public0.png",
            "public001.png",
            "public003.png",
            "public004.png",
            "public005.png",
            "public006.png",
            "public007.png",
            "public008.png",
            "public009.png",
            "public010.png",
            "public011.png",
            "public012.png",
            "public1.png",
            "public2.png",
            "shop13.png",
            "shop14.png",
            "shop15.png",
            "shop16.png",
            "shop17.png",
            "shop18.png",
            "shop19.png",
            "shop23.png",
            "rankingList1.png",
            "rankingList2.png",
            "rankingList3.png",
            "rankingList4.png",
            "rankingList5.png",
            "rankingList6.png",
            "rankingList7.png",
            "rankingList8.png",
            "resurrection0.png",
            "resurrection1.png",
            "resurrection2.png",
            "resurrection3.png",
            "resurrection4.png",
            "settlement.png",
            "settlement10.png",
            "settlement11.png",
            "settlement14.png",
            "settlement17.png",
            "settlement18.png",
            "settlement19.png",
            "settlement20.png",
            "settlement21.png",
            "settlement22.png",
            "settlement23.png",
            "settlement24.png",
            "settlement25.png",
            "settlement26.png",
            "settlement27.png",
            "settlement28.png",
            "settlement29.png",
            "settlement3.png",
            "settlement30.png",
            "settlement31.png",
            "settlement32.png",
            "settlement33.png",
            "settlement34.png",
            "settlement4.png",
            "settlement5.png",
            "settlement6.png",
            "settlement7.png",
            "settlement8.png",
            "settlement9.png",
            "shop0.png",
            "shop1.png",
            "shop11.png",
            "shop2.png",
            "shop20.png",
            "shop21.png",
            "shop22.png",
            "shop4.png",
            "shop5.png",
            "shop7.png",
            "shop8.png",
            "shop9.png",
            "signIn1.png",
            "signIn2.png",
            "treasureHunt2.png",
            "treasureHunt3.png",
            "treasureHunt4.png",
            "treasureHunt5.png",
            "treasureHunt7.png",
            "treasureHunt8.png",
            "treasureIcon0.png",
            "treasureIcon1.png",
            "treasureIcon10.png",
            "treasureIcon11.png",
            "treasureIcon12.png",
            "treasureIcon13.png",
            "treasureIcon14.png",
            "treasureIcon15.png",
            "treasureIcon16.png",
            "treasureIcon17.png",
            "treasureIcon18.png",
            "treasureIcon19.png",
            "treasureIcon2.png",
            "treasureIcon20.png",
            "treasureIcon21.png",
            "treasureIcon22.png",
            "treasureIcon23.png",
            "treasureIcon24.png",
            "treasureIcon25.png",
            "treasureIcon26.png",
            "treasureIcon27.png",
            "treasureIcon28.png",
            "treasureIcon29.png",
            "treasureIcon3.png",
            "treasureIcon30.png",
            "treasureIcon4.png",
            "treasureIcon5.png",
            "treasureIcon6.png",
            "treasureIcon7.png",
            "treasureIcon8.png",
            "treasureIcon9.png",
            "xiaomi1.png",
            "xiaomi2.png",
            "xiaomi3.png",
            "xiaomi4.png",
            "xiaomi5.png",
            "xiaomi6.png",
            "bg2.jpg",
            "zhanshi001.png",
            "zhanshi005.png",
            "zhanshi006.png",
            "zhanshi007.png",
            "zhanshi008.png",
            "zhanshi009.png",
            "zhanshi014.png",
            "zhanshi021.png",
            "zhanshi022.png",
            "zhuabaoxiang001.png",
            "zhuabaoxiang002.png",
            "zhuabaoxiang004.png",
            "zhuabaoxiang005.png",
            "zhuabaoxiang006.png",
            "zhuabaoxiang007.png",
            "zhuabaoxiang008.png",
            "zhuabaoxiang009.png",
            "zhuabaoxiang011.png",
            "zhuabaoxiang012.png",
            "zhuabaoxiang013.png",
            "zhuabaoxiang014.png",
            "zhuabaoxiang015.png",
            "zhuabaoxiang016.png",
            "zhuabaoxiang017.png",
            "zhuabaoxiang018.png",
            "zhuabaoxiang019.png",
            "bg.jpg",
            "inferno00.jpg",
            "inferno01.jpg",
            "inferno02.jpg",
            "inferno03.jpg",
            "inferno04.jpg",
            "normal07.jpg",
            "normal08.jpg",
            "normal13.png",
            "normal14.png",
            "zhonggao.png"
    };  int PACK_ACTIVEVALUE = 0;
    
    /**
     * PACK_ACTIVEVALUE is set to 0 just above, and each PACK_ constant adds one, so each value is
     * a row number in packNameStr. PACK_BG10 is 1 and selects {"11","14","bg10"}. That row holds
     * bgj0, bgj1 and bgj2, which shows that a row's name need not match the file names it covers.
     * The chain has 37 constants, 0 through 36, one per row. A row added to packNameStr needs a
     * constant at the same position, or every later PACK_ value points one row off.
     */
    int PACK_BG10 = PACK_ACTIVEVALUE + 1;
    /**
     * Value 2 selects {"14","17","bg3"}, which covers bgc0..bgc2 at 14..16. The rows for bg4, bg7,
     * bg8 and bg9 that follow each span three images in the same way.
     */
    int PACK_BG3 = PACK_BG10 + 1;
    int PACK_BG4 = PACK_BG3 + 1;
    int PACK_BG7 = PACK_BG4 + 1;
    int PACK_BG8 = PACK_BG7 + 1;
    int PACK_BG9 = PACK_BG8 + 1;
    /**
     * Value 7 selects {"29","31","bgsky"}, a two-image row holding bgsky0 at 29 and bgsky1 at 30.
     */
    int PACK_BGSKY = PACK_BG9 + 1;
    /**
     * Value 8 selects {"31","92","button"}. That is 92 − 31 = 61 images, from IMG_BUTTON0 at 31 to
     * IMG_BUTTON9 at 91.
     */
    int PACK_BUTTON = PACK_BGSKY + 1;
    /**
     * Value 9 selects {"92","186","character"}, 94 images from IMG_CHARACTER103 at 92 to
     * IMG_CHARACTER9A at 185.
     */
    int PACK_CHARACTER = PACK_BUTTON + 1;
    /**
     * Value 10 selects {"186","208","cover"}, 22 images. It includes cover13.jpg, the only .jpg
     * inside a pack until bg2.jpg in the zhanshi row.
     */
    int PACK_COVER = PACK_CHARACTER + 1;
    int PACK_EQUIPMENT = PACK_COVER + 1;
    int PACK_FABAO = PACK_EQUIPMENT + 1;
    int PACK_FRAG = PACK_FABAO + 1;
    int PACK_GIFT = PACK_FRAG + 1;
    int PACK_HEAD = PACK_GIFT + 1;
    int PACK_HELPANDABOUT = PACK_HEAD + 1;
    /**
     * Value 17 selects {"347","355","infernoMap"}, which holds inferno05..inferno07 and
     * inferno11..inferno15. The inferno00..inferno04 .jpg files sit in the tail of imageNameStr,
     * outside every row.
     */
    int PACK_INFERNOMAP = PACK_HELPANDABOUT + 1;
    /**
     * Value 18 selects {"355","394","jchd"}, 39 images. It covers the cj, jchd, jizi and yuandan
     * names, from IMG_CJ0 at 355 to IMG_YUANDAN15 at 393, so one row can mix several file
     * prefixes.
     */
    int PACK_JCHD = PACK_INFERNOMAP + 1;
    int PACK_JIAOXUE = PACK_JCHD + 1;
    int PACK_LICAI = PACK_JIAOXUE + 1;
    int PACK_LUCKDRAW = PACK_LICAI + 1;
    /**
     * Value 22 selects {"407","416","normalMap"}, the nine normal* images 407..415. normal07,
     * normal08, normal13 and normal14 are in the uncovered tail instead.
     */
    int PACK_NORMALMAP = PACK_LUCKDRAW + 1;
    int PACK_NOTICE = PACK_NORMALMAP + 1;
    int PACK_NUMBER = PACK_NOTICE + 1;
    int PACK_PET = PACK_NUMBER + 1;
    /**
     * Value 26 selects {"472","495","public"}. Besides gonggao001 and the public* names, this row
     * covers shop13..shop19 and shop23 at 487..494. Those shop images belong to this row, not to
     * the PACK_SHOP row at 537.
     */
    int PACK_PUBLIC = PACK_PET + 1;
    int PACK_RANKINGLIST = PACK_PUBLIC + 1;
    int PACK_RESURRECTION = PACK_RANKINGLIST + 1;
    int PACK_SETTLEMENT = PACK_RESURRECTION + 1;
    /**
     * Value 30 selects {"537","549","shop"}, twelve images from IMG_SHOP0 at 537 to IMG_SHOP9 at
     * 548.
     */
    int PACK_SHOP = PACK_SETTLEMENT + 1;
    int PACK_SIGNIN = PACK_SHOP + 1;
    int PACK_TREASUREHUNT = PACK_SIGNIN + 1;
    int PACK_TREASUREICON = PACK_TREASUREHUNT + 1;
    int PACK_XIAOMI = PACK_TREASUREICON + 1;
    /**
     * Value 35 selects {"594","604","zhanshi"}. The first image of that row is bg2.jpg at 594,
     * followed by the nine zhanshi images 595..603.
     */
    int PACK_ZHANSHI = PACK_XIAOMI + 1;
    /**
     * Value 36 is the last row, {"604","621","zhuabaoxiang"}, whose exclusive end 621 is where the
     * pack table stops covering imageNameStr.
     */
    int PACK_ZHUABAOXIANG = PACK_ZHANSHI + 1;

    /**
     * Starts the image index chain at 0. Each following IMG_ constant is the one before plus one,
     * so the chain must list images in exactly imageNameStr's order. A constant inserted mid-chain
     * without its name at the same spot shifts every later index, and every later pack bound, off
     * by one.
     */
    int IMG_ACTIVEVALUE0 = 0;

    /**
     * Value 1, activeValue1.png, the second image.
     */
    int IMG_ACTIVEVALUE1 = IMG_ACTIVEVALUE0 + 1;
    /**
     * Value 2, because activeValue10.png sorts before activeValue2.png. The digit in a file name
     * is therefore not an offset. IMG_ACTIVEVALUE0 + 2 gives 2, which is activeValue10, not
     * activeValue2, so code must use the named constant rather than adding to a base.
     */
    int IMG_ACTIVEVALUE10 = IMG_ACTIVEVALUE1 + 1;
    /**
     * Value 3, which shows again that text order separates activeValue1 (1) from activeValue2 (3).
     */
    int IMG_ACTIVEVALUE2 = IMG_ACTIVEVALUE10 + 1;
    int IMG_ACTIVEVALUE3 = IMG_ACTIVEVALUE2 + 1;
    int IMG_ACTIVEVALUE4 = IMG_ACTIVEVALUE3 + 1;
    int IMG_ACTIVEVALUE5 = IMG_ACTIVEVALUE4 + 1;
    int IMG_ACTIVEVALUE6 = IMG_ACTIVEVALUE5 + 1;
    int IMG_ACTIVEVALUE7 = IMG_ACTIVEVALUE6 + 1;
    int IMG_ACTIVEVALUE8 = IMG_ACTIVEVALUE7 + 1;
    /**
     * Value 10, the last index below row 0's exclusive end of 11.
     */
    int IMG_ACTIVEVALUE9 = IMG_ACTIVEVALUE8 + 1;
    /**
     * Value 11, the first image of the PACK_BG10 row, matching that row's start of "11".
     */
    int IMG_BGJ0 = IMG_ACTIVEVALUE9 + 1;
    int IMG_BGJ1 = IMG_BGJ0 + 1;
    int IMG_BGJ2 = IMG_BGJ1 + 1;
    /**
     * Value 14, first image of the PACK_BG3 row {"14","17"}.
     */
    int IMG_BGC0 = IMG_BGJ2 + 1;
    int IMG_BGC1 = IMG_BGC0 + 1;
    int IMG_BGC2 = IMG_BGC1 + 1;
    /**
     * Value 17, first image of the PACK_BG4 row.
     */
    int IMG_BGD0 = IMG_BGC2 + 1;
    int IMG_BGD1 = IMG_BGD0 + 1;
    int IMG_BGD2 = IMG_BGD1 + 1;
    /**
     * Value 20, first image of the PACK_BG7 row.
     */
    int IMG_BGG0 = IMG_BGD2 + 1;
    int IMG_BGG1 = IMG_BGG0 + 1;
    int IMG_BGG2 = IMG_BGG1 + 1;
    /**
     * Value 23, first image of the PACK_BG8 row.
     */
    int IMG_BGH0 = IMG_BGG2 + 1;
    int IMG_BGH1 = IMG_BGH0 + 1;
    int IMG_BGH2 = IMG_BGH1 + 1;
    /**
     * Value 26, first image of the PACK_BG9 row, which ends at 28.
     */
    int IMG_BGI0 = IMG_BGH2 + 1;
    int IMG_BGI1 = IMG_BGI0 + 1;
    int IMG_BGI2 = IMG_BGI1 + 1;
    /**
     * Value 29, first of the two-image PACK_BGSKY row.
     */
    int IMG_BGSKY0 = IMG_BGI2 + 1;
    int IMG_BGSKY1 = IMG_BGSKY0 + 1;
    /**
     * Value 31, the start of the button row.
     */
    int IMG_BUTTON0 = IMG_BGSKY1 + 1;
    int IMG_BUTTON1 = IMG_BUTTON0 + 1;
    int IMG_BUTTON10 = IMG_BUTTON1 + 1;
    int IMG_BUTTON11 = IMG_BUTTON10 + 1;
    int IMG_BUTTON12 = IMG_BUTTON11 + 1;
    int IMG_BUTTON13 = IMG_BUTTON12 + 1;
    int IMG_BUTTON14 = IMG_BUTTON13 + 1;
    int IMG_BUTTON15 = IMG_BUTTON14 + 1;
    int IMG_BUTTON16 = IMG_BUTTON15 + 1;
    int IMG_BUTTON17 = IMG_BUTTON16 + 1;
    /**
     * Value 41. No button18 name is listed, so this constant follows IMG_BUTTON17 at 40 directly.
     */
    int IMG_BUTTON19 = IMG_BUTTON17 + 1;
    int IMG_BUTTON2 = IMG_BUTTON19 + 1;
    int IMG_BUTTON21 = IMG_BUTTON2 + 1;
    int IMG_BUTTON22 = IMG_BUTTON21 + 1;
    int IMG_BUTTON23 = IMG_BUTTON22 + 1;
    int IMG_BUTTON24 = IMG_BUTTON23 + 1;
    int IMG_BUTTON25 = IMG_BUTTON24 + 1;
    int IMG_BUTTON26 = IMG_BUTTON25 + 1;
    int IMG_BUTTON27 = IMG_BUTTON26 + 1;
    int IMG_BUTTON28 = IMG_BUTTON27 + 1;
    int IMG_BUTTON29 = IMG_BUTTON28 + 1;
    int IMG_BUTTON3 = IMG_BUTTON29 + 1;
    int IMG_BUTTON30 = IMG_BUTTON3 + 1;
    int IMG_BUTTON31 = IMG_BUTTON30 + 1;
    int IMG_BUTTON32 = IMG_BUTTON31 + 1;
    int IMG_BUTTON33 = IMG_BUTTON32 + 1;
    int IMG_BUTTON34 = IMG_BUTTON33 + 1;
    int IMG_BUTTON35 = IMG_BUTTON34 + 1;
    int IMG_BUTTON36 = IMG_BUTTON35 + 1;
    int IMG_BUTTON37 = IMG_BUTTON36 + 1;
    int IMG_BUTTON38 = IMG_BUTTON37 + 1;
    int IMG_BUTTON39 = IMG_BUTTON38 + 1;
    /**
     * Value 63. In text order button4 follows button39 (62) and precedes button40 (64).
     */
    int IMG_BUTTON4 = IMG_BUTTON39 + 1;
    int IMG_BUTTON40 = IMG_BUTTON4 + 1;
    int IMG_BUTTON41 = IMG_BUTTON40 + 1;
    int IMG_BUTTON42 = IMG_BUTTON41 + 1;
    int IMG_BUTTON43 = IMG_BUTTON42 + 1;
    /**
     * Value 72. button44 is not listed, so this constant follows IMG_BUTTON43 at 71.
     */
    int IMG_BUTTON45 = IMG_BUTTON43 + 1;
    int IMG_BUTTON46 = IMG_BUTTON45 + 1;
    int IMG_BUTTON47 = IMG_BUTTON46 + 1;
    int IMG_BUTTON48 = IMG_BUTTON47 + 1;
    int IMG_BUTTON49 = IMG_BUTTON48 + 1;
    int IMG_BUTTON5 = IMG_BUTTON49 + 1;
    int IMG_BUTTON50 = IMG_BUTTON5 + 1;
    int IMG_BUTTON51 = IMG_BUTTON50 + 1;
    int IMG_BUTTON52 = IMG_BUTTON51 + 1;
    int IMG_BUTTON53 = IMG_BUTTON52 + 1;
    int IMG_BUTTON54 = IMG_BUTTON53 + 1;
    int IMG_BUTTON55 = IMG_BUTTON54 + 1;
    int IMG_BUTTON56 = IMG_BUTTON55 + 1;
    int IMG_BUTTON57 = IMG_BUTTON56 + 1;
    int IMG_BUTTON58 = IMG_BUTTON57 + 1;
    int IMG_BUTTON59 = IMG_BUTTON58 + 1;
    int IMG_BUTTON6 = IMG_BUTTON59 + 1;
    int IMG_BUTTON60 = IMG_BUTTON6 + 1;
    int IMG_BUTTON61 = IMG_BUTTON60 + 1;
    int IMG_BUTTON62 = IMG_BUTTON61 + 1;
    int IMG_BUTTON63 = IMG_BUTTON62 + 1;
    int IMG_BUTTON7 = IMG_BUTTON63 + 1;
    int IMG_BUTTON8 = IMG_BUTTON7 + 1;
    /**
     * Value 91, the last image of the button row, just under its end of 92.
     */
    int IMG_BUTTON9 = IMG_BUTTON8 + 1;
    /**
     * Value 92, the first image of the character row.
     */
    int IMG_CHARACTER103 = IMG_BUTTON9 + 1;
    int IMG_CHARACTER104 = IMG_CHARACTER103 + 1;
    int IMG_CHARACTER105 = IMG_CHARACTER104 + 1;
    int IMG_CHARACTER107 = IMG_CHARACTER105 + 1;
    int IMG_CHARACTER108 = IMG_CHARACTER107 + 1;
    int IMG_CHARACTER109 = IMG_CHARACTER108 + 1;
    /**
     * Value 98. Names with a trailing letter sort after the digits that share their prefix, so
     * character10a follows character109.
     */
    int IMG_CHARACTER10A = IMG_CHARACTER109 + 1;
    int IMG_CHARACTER110 = IMG_CHARACTER10A + 1;
    int IMG_CHARACTER111 = IMG_CHARACTER110 + 1;
    int IMG_CHARACTER112 = IMG_CHARACTER111 + 1;
    int IMG_CHARACTER113 = IMG_CHARACTER112 + 1;
    int IMG_CHARACTER114 = IMG_CHARACTER113 + 1;
    int IMG_CHARACTER115 = IMG_CHARACTER114 + 1;
    int IMG_CHARACTER116 = IMG_CHARACTER115 + 1;
    int IMG_CHARACTER118 = IMG_CHARACTER116 + 1;
    int IMG_CHARACTER119 = IMG_CHARACTER118 + 1;
    int IMG_CHARACTER11A = IMG_CHARACTER119 + 1;
    int IMG_CHARACTER120 = IMG_CHARACTER11A + 1;
    int IMG_CHARACTER121 = IMG_CHARACTER120 + 1;
    int IMG_CHARACTER122 = IMG_CHARACTER121 + 1;
    int IMG_CHARACTER123 = IMG_CHARACTER122 + 1;
    int IMG_CHARACTER124 = IMG_CHARACTER123 + 1;
    int IMG_CHARACTER125 = IMG_CHARACTER124 + 1;
    int IMG_CHARACTER126 = IMG_CHARACTER125 + 1;
    int IMG_CHARACTER127 = IMG_CHARACTER126 + 1;
    int IMG_CHARACTER128 = IMG_CHARACTER127 + 1;
    int IMG_CHARACTER129 = IMG_CHARACTER128 + 1;
    int IMG_CHARACTER12A = IMG_CHARACTER129 + 1;
    int IMG_CHARACTER130 = IMG_CHARACTER12A + 1;
    int IMG_CHARACTER131 = IMG_CHARACTER130 + 1;
    int IMG_CHARACTER132 = IMG_CHARACTER131 + 1;
    int IMG_CHARACTER133 = IMG_CHARACTER132 + 1;
    int IMG_CHARACTER134 = IMG_CHARACTER133 + 1;
    int IMG_CHARACTER135 = IMG_CHARACTER134 + 1;
    int IMG_CHARACTER136 = IMG_CHARACTER135 + 1;
    int IMG_CHARACTER137 = IMG_CHARACTER136 + 1;
    int IMG_CHARACTER138 = IMG_CHARACTER137 + 1;
    int IMG_CHARACTER139 = IMG_CHARACTER138 + 1;
    int IMG_CHARACTER13A = IMG_CHARACTER139 + 1;
    int IMG_CHARACTER140 = IMG_CHARACTER13A + 1;
    int IMG_CHARACTER141 = IMG_CHARACTER140 + 1;
    int IMG_CHARACTER142 = IMG_CHARACTER141 + 1;
    int IMG_CHARACTER143 = IMG_CHARACTER142 + 1;
    int IMG_CHARACTER144 = IMG_CHARACTER143 + 1;
    int IMG_CHARACTER145 = IMG_CHARACTER144 + 1;
    int IMG_CHARACTER146 = IMG_CHARACTER145 + 1;
    int IMG_CHARACTER147 = IMG_CHARACTER146 + 1;
    int IMG_CHARACTER148 = IMG_CHARACTER147 + 1;
    int IMG_CHARACTER149 = IMG_CHARACTER148 + 1;
    int IMG_CHARACTER14A = IMG_CHARACTER149 + 1;
    int IMG_CHARACTER15A = IMG_CHARACTER14A + 1;
    int IMG_CHARACTER16A = IMG_CHARACTER15A + 1;
    int IMG_CHARACTER17A = IMG_CHARACTER16A + 1;
    int IMG_CHARACTER18A = IMG_CHARACTER17A + 1;
    int IMG_CHARACTER19A = IMG_CHARACTER18A + 1;
    /**
     * Value 147. character1a sorts after character19a because "a" comes after every digit, so it
     * lands far from the 10a–19a names.
     */
    int IMG_CHARACTER1A = IMG_CHARACTER19A + 1;
    int IMG_CHARACTER20A = IMG_CHARACTER1A + 1;
    int IMG_CHARACTER21A = IMG_CHARACTER20A + 1;
    int IMG_CHARACTER22A = IMG_CHARACTER21A + 1;
    int IMG_CHARACTER2A = IMG_CHARACTER22A + 1;
    int IMG_CHARACTER3A = IMG_CHARACTER2A + 1;
    int IMG_CHARACTER4A = IMG_CHARACTER3A + 1;
    int IMG_CHARACTER51 = IMG_CHARACTER4A + 1;
    int IMG_CHARACTER52 = IMG_CHARACTER51 + 1;
    int IMG_CHARACTER54 = IMG_CHARACTER52 + 1;
    int IMG_CHARACTER55 = IMG_CHARACTER54 + 1;
    int IMG_CHARACTER56 = IMG_CHARACTER55 + 1;
    int IMG_CHARACTER57 = IMG_CHARACTER56 + 1;
    int IMG_CHARACTER58 = IMG_CHARACTER57 + 1;
    int IMG_CHARACTER59 = IMG_CHARACTER58 + 1;
    int IMG_CHARACTER5A = IMG_CHARACTER59 + 1;
    int IMG_CHARACTER60 = IMG_CHARACTER5A + 1;
    int IMG_CHARACTER65 = IMG_CHARACTER60 + 1;
    int IMG_CHARACTER67 = IMG_CHARACTER65 + 1;
    int IMG_CHARACTER6A = IMG_CHARACTER67 + 1;
    int IMG_CHARACTER70 = IMG_CHARACTER6A + 1;
    int IMG_CHARACTER74 = IMG_CHARACTER70 + 1;
    int IMG_CHARACTER76 = IMG_CHARACTER74 + 1;
    int IMG_CHARACTER77 = IMG_CHARACTER76 + 1;
    int IMG_CHARACTER78 = IMG_CHARACTER77 + 1;
    int IMG_CHARACTER79 = IMG_CHARACTER78 + 1;
    int IMG_CHARACTER7A = IMG_CHARACTER79 + 1;
    int IMG_CHARACTER80 = IMG_CHARACTER7A + 1;
    int IMG_CHARACTER81 = IMG_CHARACTER80 + 1;
    int IMG_CHARACTER82 = IMG_CHARACTER81 + 1;
    int IMG_CHARACTER83 = IMG_CHARACTER82 + 1;
    int IMG_CHARACTER8A = IMG_CHARACTER83 + 1;
    int IMG_CHARACTER90 = IMG_CHARACTER8A + 1;
    int IMG_CHARACTER91 = IMG_CHARACTER90 + 1;
    int IMG_CHARACTER92 = IMG_CHARACTER91 + 1;
    int IMG_CHARACTER93 = IMG_CHARACTER92 + 1;
    int IMG_CHARACTER94 = IMG_CHARACTER93 + 1;
    int IMG_CHARACTER95 = IMG_CHARACTER94 + 1;
    /**
     * Value 185, the last character image; the cover row starts at the next index.
     */
    int IMG_CHARACTER9A = IMG_CHARACTER95 + 1;
    /**
     * Value 186, first image of the cover row.
     */
    int IMG_COVER00 = IMG_CHARACTER9A + 1;
    int IMG_COVER01 = IMG_COVER00 + 1;
    int IMG_COVER02 = IMG_COVER01 + 1;
    int IMG_COVER03 = IMG_COVER02 + 1;
    int IMG_COVER04 = IMG_COVER03 + 1;
    int IMG_COVER05 = IMG_COVER04 + 1;
    int IMG_COVER06 = IMG_COVER05 + 1;
    int IMG_COVER07 = IMG_COVER06 + 1;
    int IMG_COVER08 = IMG_COVER07 + 1;
    int IMG_COVER09 = IMG_COVER08 + 1;
    int IMG_COVER10 = IMG_COVER09 + 1;
    int IMG_COVER11 = IMG_COVER10 + 1;
    int IMG_COVER12 = IMG_COVER11 + 1;
    /**
     * Value 199, cover122.png. It sorts between cover12 (198) and cover13 (200), so the cover
     * numbers after 12 sit one place later than a plain count would give.
     */
    int IMG_COVER122 = IMG_COVER12 + 1;
    /**
     * Value 200, which names cover13.jpg. The constant carries no extension, so the .jpg is
     * visible only in imageNameStr.
     */
    int IMG_COVER13 = IMG_COVER122 + 1;
    int IMG_COVER14 = IMG_COVER13 + 1;
    int IMG_COVER15 = IMG_COVER14 + 1;
    int IMG_COVER16 = IMG_COVER15 + 1;
    int IMG_COVER17 = IMG_COVER16 + 1;
    int IMG_COVER18 = IMG_COVER17 + 1;
    int IMG_COVER19 = IMG_COVER18 + 1;
    /**
     * Value 207, cover1999.png, the last of the 22 cover images.
     */
    int IMG_COVER1999 = IMG_COVER19 + 1;
    /**
     * Value 208, first image of the equipment row, which runs to 247.
     */
    int IMG_EQUIPMENT0 = IMG_COVER1999 + 1;
    int IMG_EQUIPMENT10 = IMG_EQUIPMENT0 + 1;
    int IMG_EQUIPMENT11 = IMG_EQUIPMENT10 + 1;
    int IMG_EQUIPMENT12 = IMG_EQUIPMENT11 + 1;
    int IMG_EQUIPMENT13 = IMG_EQUIPMENT12 + 1;
    int IMG_EQUIPMENT14 = IMG_EQUIPMENT13 + 1;
    int IMG_EQUIPMENT16 = IMG_EQUIPMENT14 + 1;
    int IMG_EQUIPMENT18 = IMG_EQUIPMENT16 + 1;
    int IMG_EQUIPMENT19 = IMG_EQUIPMENT18 + 1;
    int IMG_EQUIPMENT20 = IMG_EQUIPMENT19 + 1;
    int IMG_EQUIPMENT21 = IMG_EQUIPMENT20 + 1;
    int IMG_EQUIPMENT22 = IMG_EQUIPMENT21 + 1;
    int IMG_EQUIPMENT23 = IMG_EQUIPMENT22 + 1;
    int IMG_EQUIPMENT24 = IMG_EQUIPMENT23 + 1;
    int IMG_EQUIPMENT25 = IMG_EQUIPMENT24 + 1;
    int IMG_EQUIPMENT26 = IMG_EQUIPMENT25 + 1;
    int IMG_EQUIPMENT27 = IMG_EQUIPMENT26 + 1;
    int IMG_EQUIPMENT28 = IMG_EQUIPMENT27 + 1;
    int IMG_EQUIPMENT29 = IMG_EQUIPMENT28 + 1;
    int IMG_EQUIPMENT30 = IMG_EQUIPMENT29 + 1;
    int IMG_EQUIPMENT31 = IMG_EQUIPMENT30 + 1;
    int IMG_EQUIPMENT32 = IMG_EQUIPMENT31 + 1;
    int IMG_EQUIPMENT33 = IMG_EQUIPMENT32 + 1;
    int IMG_EQUIPMENT34 = IMG_EQUIPMENT33 + 1;
    int IMG_EQUIPMENT35 = IMG_EQUIPMENT34 + 1;
    int IMG_EQUIPMENT36 = IMG_EQUIPMENT35 + 1;
    int IMG_EQUIPMENT37 = IMG_EQUIPMENT36 + 1;
    int IMG_EQUIPMENT40 = IMG_EQUIPMENT37 + 1;
    int IMG_EQUIPMENT41 = IMG_EQUIPMENT40 + 1;
    int IMG_EQUIPMENT42 = IMG_EQUIPMENT41 + 1;
    int IMG_EQUIPMENT43 = IMG_EQUIPMENT42 + 1;
    int IMG_EQUIPMENT44 = IMG_EQUIPMENT43 + 1;
    int IMG_EQUIPMENT45 = IMG_EQUIPMENT44 + 1;
    int IMG_EQUIPMENT46 = IMG_EQUIPMENT45 + 1;
    int IMG_EQUIPMENT47 = IMG_EQUIPMENT46 + 1;
    int IMG_EQUIPMENT48 = IMG_EQUIPMENT47 + 1;
    int IMG_EQUIPMENT49 = IMG_EQUIPMENT48 + 1;
    int IMG_EQUIPMENT50 = IMG_EQUIPMENT49 + 1;
    int IMG_EQUIPMENT51 = IMG_EQUIPMENT50 + 1;
    int IMG_EQUIPMENT52 = IMG_EQUIPMENT51 + 1;
    /**
     * Value 248, first image of the fabao row. fabao7, fabao8 and fabao9 come after fabao27 at
     * 265..267.
     */
    int IMG_FABAO0 = IMG_EQUIPMENT52 + 1;
    int IMG_FABAO11 = IMG_FABAO0 + 1;
    int IMG_FABAO12 = IMG_FABAO11 + 1;
    int IMG_FABAO13 = IMG_FABAO12 + 1;
    int IMG_FABAO14 = IMG_FABAO13 + 1;
    int IMG_FABAO15 = IMG_FABAO14 + 1;
    int IMG_FABAO16 = IMG_FABAO15 + 1;
    int IMG_FABAO18 = IMG_FABAO16 + 1;
    int IMG_FABAO19 = IMG_FABAO18 + 1;
    int IMG_FABAO20 = IMG_FABAO19 + 1;
    int IMG_FABAO21 = IMG_FABAO20 + 1;
    int IMG_FABAO22 = IMG_FABAO21 + 1;
    int IMG_FABAO23 = IMG_FABAO22 + 1;
    int IMG_FABAO24 = IMG_FABAO23 + 1;
    int IMG_FABAO25 = IMG_FABAO24 + 1;
    int IMG_FABAO26 = IMG_FABAO25 + 1;
    int IMG_FABAO27 = IMG_FABAO26 + 1;
    int IMG_FABAO7 = IMG_FABAO27 + 1;
    int IMG_FABAO8 = IMG_FABAO7 + 1;
    int IMG_FABAO9 = IMG_FABAO8 + 1;
    /**
     * Value 268, first image of the eleven-image frag row.
     */
    int IMG_FRAG00 = IMG_FABAO9 + 1;
    int IMG_FRAG01 = IMG_FRAG00 + 1;
    int IMG_FRAG03 = IMG_FRAG01 + 1;
    int IMG_FRAG04 = IMG_FRAG03 + 1;
    int IMG_FRAG05 = IMG_FRAG04 + 1;
    int IMG_FRAG06 = IMG_FRAG05 + 1;
    int IMG_FRAG07 = IMG_FRAG06 + 1;
    int IMG_FRAG08 = IMG_FRAG07 + 1;
    int IMG_FRAG09 = IMG_FRAG08 + 1;
    int IMG_FRAG10 = IMG_FRAG09 + 1;
    int IMG_FRAG11 = IMG_FRAG10 + 1;
    /**
     * Value 279, first image of the gift row, which holds 47 images up to 325.
     */
    int IMG_GIFT06 = IMG_FRAG11 + 1;
    int IMG_GIFT07 = IMG_GIFT06 + 1;
    int IMG_GIFT08 = IMG_GIFT07 + 1;
    int IMG_GIFT09 = IMG_GIFT08 + 1;
    int IMG_GIFT10 = IMG_GIFT09 + 1;
    int IMG_GIFT11 = IMG_GIFT10 + 1;
    int IMG_GIFT12 = IMG_GIFT11 + 1;
    int IMG_GIFT13 = IMG_GIFT12 + 1;
    int IMG_GIFT14 = IMG_GIFT13 + 1;
    int IMG_GIFT15 = IMG_GIFT14 + 1;
    int IMG_GIFT16 = IMG_GIFT15 + 1;
    int IMG_GIFT17 = IMG_GIFT16 + 1;
    int IMG_GIFT18 = IMG_GIFT17 + 1;
    int IMG_GIFT19 = IMG_GIFT18 + 1;
    int IMG_GIFT20 = IMG_GIFT19 + 1;
    int IMG_GIFT21 = IMG_GIFT20 + 1;
    int IMG_GIFT22 = IMG_GIFT21 + 1;
    int IMG_GIFT24 = IMG_GIFT22 + 1;
    int IMG_GIFT25 = IMG_GIFT24 + 1;
    int IMG_GIFT26 = IMG_GIFT25 + 1;
    int IMG_GIFT27 = IMG_GIFT26 + 1;
    int IMG_GIFT28 = IMG_GIFT27 + 1;
    int IMG_GIFT29 = IMG_GIFT28 + 1;
    int IMG_GIFT30 = IMG_GIFT29 + 1;
    int IMG_GIFT31 = IMG_GIFT30 + 1;
    int IMG_GIFT32 = IMG_GIFT31 + 1;
    int IMG_GIFT33 = IMG_GIFT32 + 1;
    int IMG_GIFT34 = IMG_GIFT33 + 1;
    int IMG_GIFT35 = IMG_GIFT34 + 1;
    int IMG_GIFT36 = IMG_GIFT35 + 1;
    int IMG_GIFT37 = IMG_GIFT36 + 1;
    int IMG_GIFT38 = IMG_GIFT37 + 1;
    int IMG_GIFT39 = IMG_GIFT38 + 1;
    int IMG_GIFT40 = IMG_GIFT39 + 1;
    int IMG_GIFT41 = IMG_GIFT40 + 1;
    int IMG_GIFT42 = IMG_GIFT41 + 1;
    int IMG_GIFT43 = IMG_GIFT42 + 1;
    int IMG_GIFT44 = IMG_GIFT43 + 1;
    int IMG_GIFT45 = IMG_GIFT44 + 1;
    int IMG_GIFT46 = IMG_GIFT45 + 1;
    int IMG_GIFT47 = IMG_GIFT46 + 1;
    int IMG_GIFT48 = IMG_GIFT47 + 1;
    int IMG_GIFT49 = IMG_GIFT48 + 1;
    int IMG_GIFT50 = IMG_GIFT49 + 1;
    int IMG_GIFT51 = IMG_GIFT50 + 1;
    int IMG_GIFT52 = IMG_GIFT51 + 1;
    int IMG_GIFT53 = IMG_GIFT52 + 1;
    /**
     * Value 326, first of the five head images.
     */
    int IMG_HEAD0 = IMG_GIFT53 + 1;
    int IMG_HEAD1 = IMG_HEAD0 + 1;
    int IMG_HEAD2 = IMG_HEAD1 + 1;
    int IMG_HEAD3 = IMG_HEAD2 + 1;
    int IMG_HEAD4 = IMG_HEAD3 + 1;
    /**
     * Value 331, first of the sixteen helpAndAbout images.
     */
    int IMG_HELPANDABOUT0 = IMG_HEAD4 + 1;
    int IMG_HELPANDABOUT1 = IMG_HELPANDABOUT0 + 1;
    int IMG_HELPANDABOUT10 = IMG_HELPANDABOUT1 + 1;
    int IMG_HELPANDABOUT11 = IMG_HELPANDABOUT10 + 1;
    int IMG_HELPANDABOUT12 = IMG_HELPANDABOUT11 + 1;
    int IMG_HELPANDABOUT13 = IMG_HELPANDABOUT12 + 1;
    int IMG_HELPANDABOUT14 = IMG_HELPANDABOUT13 + 1;
    int IMG_HELPANDABOUT15 = IMG_HELPANDABOUT14 + 1;
    int IMG_HELPANDABOUT2 = IMG_HELPANDABOUT15 + 1;
    int IMG_HELPANDABOUT3 = IMG_HELPANDABOUT2 + 1;
    int IMG_HELPANDABOUT4 = IMG_HELPANDABOUT3 + 1;
    int IMG_HELPANDABOUT5 = IMG_HELPANDABOUT4 + 1;
    int IMG_HELPANDABOUT6 = IMG_HELPANDABOUT5 + 1;
    int IMG_HELPANDABOUT7 = IMG_HELPANDABOUT6 + 1;
    int IMG_HELPANDABOUT8 = IMG_HELPANDABOUT7 + 1;
    int IMG_HELPANDABOUT9 = IMG_HELPANDABOUT8 + 1;
    /**
     * Value 347, first image of the infernoMap row.
     */
    int IMG_INFERNO05 = IMG_HELPANDABOUT9 + 1;
    int IMG_INFERNO06 = IMG_INFERNO05 + 1;
    int IMG_INFERNO07 = IMG_INFERNO06 + 1;
    int IMG_INFERNO11 = IMG_INFERNO07 + 1;
    int IMG_INFERNO12 = IMG_INFERNO11 + 1;
    int IMG_INFERNO13 = IMG_INFERNO12 + 1;
    int IMG_INFERNO14 = IMG_INFERNO13 + 1;
    int IMG_INFERNO15 = IMG_INFERNO14 + 1;
    /**
     * Value 355, the first image of the jchd row, even though its name does not start with jchd.
     */
    int IMG_CJ0 = IMG_INFERNO15 + 1;
    int IMG_CJ1 = IMG_CJ0 + 1;
    int IMG_CJ10 = IMG_CJ1 + 1;
    int IMG_CJ11 = IMG_CJ10 + 1;
    int IMG_CJ2 = IMG_CJ11 + 1;
    int IMG_CJ3 = IMG_CJ2 + 1;
    int IMG_CJ4 = IMG_CJ3 + 1;
    int IMG_CJ5 = IMG_CJ4 + 1;
    int IMG_CJ6 = IMG_CJ5 + 1;
    int IMG_CJ7 = IMG_CJ6 + 1;
    int IMG_CJ8 = IMG_CJ7 + 1;
    int IMG_CJ9 = IMG_CJ8 + 1;
    /**
     * Value 367, the first image actually named jchd, twelve places into its row after cj0..cj11.
     */
    int IMG_JCHD0 = IMG_CJ9 + 1;
    int IMG_JCHD1 = IMG_JCHD0 + 1;
    int IMG_JCHD2 = IMG_JCHD1 + 1;
    int IMG_JCHD3 = IMG_JCHD2 + 1;
    int IMG_JCHD7 = IMG_JCHD3 + 1;
    int IMG_JCHD8 = IMG_JCHD7 + 1;
    /**
     * Value 373, the jizi images 373..377, still inside the jchd row.
     */
    int IMG_JIZI02 = IMG_JCHD8 + 1;
    int IMG_JIZI08 = IMG_JIZI02 + 1;
    int IMG_JIZI09 = IMG_JIZI08 + 1;
    int IMG_JIZI10 = IMG_JIZI09 + 1;
    int IMG_JIZI11 = IMG_JIZI10 + 1;
    /**
     * Value 378. The yuandan images fill 378..393, ending one below the jchd row's end of 394.
     */
    int IMG_YUANDAN00 = IMG_JIZI11 + 1;
    int IMG_YUANDAN01 = IMG_YUANDAN00 + 1;
    int IMG_YUANDAN02 = IMG_YUANDAN01 + 1;
    int IMG_YUANDAN03 = IMG_YUANDAN02 + 1;
    int IMG_YUANDAN04 = IMG_YUANDAN03 + 1;
    int IMG_YUANDAN05 = IMG_YUANDAN04 + 1;
    int IMG_YUANDAN06 = IMG_YUANDAN05 + 1;
    int IMG_YUANDAN07 = IMG_YUANDAN06 + 1;
    int IMG_YUANDAN08 = IMG_YUANDAN07 + 1;
    int IMG_YUANDAN09 = IMG_YUANDAN08 + 1;
    int IMG_YUANDAN10 = IMG_YUANDAN09 + 1;
    int IMG_YUANDAN11 = IMG_YUANDAN10 + 1;
    int IMG_YUANDAN12 = IMG_YUANDAN11 + 1;
    int IMG_YUANDAN13 = IMG_YUANDAN12 + 1;
    int IMG_YUANDAN14 = IMG_YUANDAN13 + 1;
    int IMG_YUANDAN15 = IMG_YUANDAN14 + 1;
    /**
     * Value 394, first of the five jiaoxue images.
     */
    int IMG_JIAOXUE002 = IMG_YUANDAN15 + 1;
    int IMG_JIAOXUE003 = IMG_JIAOXUE002 + 1;
    int IMG_JIAOXUE004 = IMG_JIAOXUE003 + 1;
    int IMG_JIAOXUE005 = IMG_JIAOXUE004 + 1;
    int IMG_JIAOXUE006 = IMG_JIAOXUE005 + 1;
    /**
     * Value 399, start of the two-image licai row.
     */
    int IMG_LICAI2 = IMG_JIAOXUE006 + 1;
    int IMG_LICAI3 = IMG_LICAI2 + 1;
    /**
     * Value 401, first image of the lucKDraw row. The constant's name upper-cases the file's
     * mixed-case name.
     */
    int IMG_LUCKDRAW0 = IMG_LICAI3 + 1;
    int IMG_LUCKDRAW1 = IMG_LUCKDRAW0 + 1;
    int IMG_LUCKDRAW2 = IMG_LUCKDRAW1 + 1;
    int IMG_LUCKDRAW3 = IMG_LUCKDRAW2 + 1;
    int IMG_LUCKDRAW4 = IMG_LUCKDRAW3 + 1;
    int IMG_LUCKDRAW5 = IMG_LUCKDRAW4 + 1;
    /**
     * Value 407, first image of the normalMap row.
     */
    int IMG_NORMAL00 = IMG_LUCKDRAW5 + 1;
    int IMG_NORMAL02 = IMG_NORMAL00 + 1;
    int IMG_NORMAL03 = IMG_NORMAL02 + 1;
    int IMG_NORMAL04 = IMG_NORMAL03 + 1;
    int IMG_NORMAL05 = IMG_NORMAL04 + 1;
    int IMG_NORMAL06 = IMG_NORMAL05 + 1;
    int IMG_NORMAL09 = IMG_NORMAL06 + 1;
    int IMG_NORMAL10 = IMG_NORMAL09 + 1;
    int IMG_NORMAL11 = IMG_NORMAL10 + 1;
    /**
     * Value 416, first of the nine notice images; the names start at notice1, so no notice0
     * exists.
     */
    int IMG_NOTICE1 = IMG_NORMAL11 + 1;
    int IMG_NOTICE2 = IMG_NOTICE1 + 1;
    int IMG_NOTICE3 = IMG_NOTICE2 + 1;
    int IMG_NOTICE4 = IMG_NOTICE3 + 1;
    int IMG_NOTICE5 = IMG_NOTICE4 + 1;
    int IMG_NOTICE6 = IMG_NOTICE5 + 1;
    int IMG_NOTICE7 = IMG_NOTICE6 + 1;
    int IMG_NOTICE8 = IMG_NOTICE7 + 1;
    int IMG_NOTICE9 = IMG_NOTICE8 + 1;
    /**
     * Value 425, first of the fourteen number images.
     */
    int IMG_NUMBER0 = IMG_NOTICE9 + 1;
    int IMG_NUMBER1 = IMG_NUMBER0 + 1;
    int IMG_NUMBER10 = IMG_NUMBER1 + 1;
    int IMG_NUMBER11 = IMG_NUMBER10 + 1;
    int IMG_NUMBER12 = IMG_NUMBER11 + 1;
    int IMG_NUMBER13 = IMG_NUMBER12 + 1;
    int IMG_NUMBER14 = IMG_NUMBER13 + 1;
    int IMG_NUMBER15 = IMG_NUMBER14 + 1;
    int IMG_NUMBER2 = IMG_NUMBER15 + 1;
    int IMG_NUMBER3 = IMG_NUMBER2 + 1;
    int IMG_NUMBER4 = IMG_NUMBER3 + 1;
    int IMG_NUMBER5 = IMG_NUMBER4 + 1;
    int IMG_NUMBER8 = IMG_NUMBER5 + 1;
    int IMG_NUMBER9 = IMG_NUMBER8 + 1;
    /**
     * Value 439, first image of the 33-image pet row.
     */
    int IMG_PET0 = IMG_NUMBER9 + 1;
    int IMG_PET1 = IMG_PET0 + 1;
    int IMG_PET10 = IMG_PET1 + 1;
    int IMG_PET11 = IMG_PET10 + 1;
    int IMG_PET12 = IMG_PET11 + 1;
    int IMG_PET13 = IMG_PET12 + 1;
    int IMG_PET14 = IMG_PET13 + 1;
    int IMG_PET15 = IMG_PET14 + 1;
    int IMG_PET16 = IMG_PET15 + 1;
    int IMG_PET17 = IMG_PET16 + 1;
    int IMG_PET18 = IMG_PET17 + 1;
    int IMG_PET19 = IMG_PET18 + 1;
    int IMG_PET20 = IMG_PET19 + 1;
    int IMG_PET21 = IMG_PET20 + 1;
    int IMG_PET22 = IMG_PET21 + 1;
    int IMG_PET23 = IMG_PET22 + 1;
    int IMG_PET24 = IMG_PET23 + 1;
    int IMG_PET25 = IMG_PET24 + 1;
    int IMG_PET26 = IMG_PET25 + 1;
    int IMG_PET27 = IMG_PET26 + 1;
    int IMG_PET28 = IMG_PET27 + 1;
    int IMG_PET29 = IMG_PET28 + 1;
    int IMG_PET30 = IMG_PET29 + 1;
    int IMG_PET31 = IMG_PET30 + 1;
    int IMG_PET32 = IMG_PET31 + 1;
    int IMG_PET33 = IMG_PET32 + 1;
    int IMG_PET34 = IMG_PET33 + 1;
    int IMG_PET4 = IMG_PET34 + 1;
    int IMG_PET5 = IMG_PET4 + 1;
    int IMG_PET6 = IMG_PET5 + 1;
    int IMG_PET7 = IMG_PET6 + 1;
    int IMG_PET8 = IMG_PET7 + 1;
    int IMG_PET9 = IMG_PET8 + 1;
    /**
     * Value 472, the first image of the public row, which sorts before public0.
     */
    int IMG_GONGGAO001 = IMG_PET9 + 1;
    int IMG_PUBLIC0 = IMG_GONGGAO001 + 1;
    int IMG_PUBLIC001 = IMG_PUBLIC0 + 1;
    int IMG_PUBLIC003 = IMG_PUBLIC001 + 1;
    int IMG_PUBLIC004 = IMG_PUBLIC003 + 1;
    int IMG_PUBLIC005 = IMG_PUBLIC004 + 1;
    int IMG_PUBLIC006 = IMG_PUBLIC005 + 1;
    int IMG_PUBLIC007 = IMG_PUBLIC006 + 1;
    int IMG_PUBLIC008 = IMG_PUBLIC007 + 1;
    int IMG_PUBLIC009 = IMG_PUBLIC008 + 1;
    int IMG_PUBLIC010 = IMG_PUBLIC009 + 1;
    int IMG_PUBLIC011 = IMG_PUBLIC010 + 1;
    int IMG_PUBLIC012 = IMG_PUBLIC011 + 1;
    int IMG_PUBLIC1 = IMG_PUBLIC012 + 1;
    int IMG_PUBLIC2 = IMG_PUBLIC1 + 1;
    /**
     * Value 487, still inside the public row (472..494), and distinct from the shop row's images
     * starting at 537.
     */
    int IMG_SHOP13 = IMG_PUBLIC2 + 1;
    int IMG_SHOP14 = IMG_SHOP13 + 1;
    int IMG_SHOP15 = IMG_SHOP14 + 1;
    int IMG_SHOP16 = IMG_SHOP15 + 1;
    int IMG_SHOP17 = IMG_SHOP16 + 1;
    int IMG_SHOP18 = IMG_SHOP17 + 1;
    int IMG_SHOP19 = IMG_SHOP18 + 1;
    /**
     * Value 494, the last image of the public row.
     */
    int IMG_SHOP23 = IMG_SHOP19 + 1;
    /**
     * Value 495, first of the eight rankingList images.
     */
    int IMG_RANKINGLIST1 = IMG_SHOP23 + 1;
    int IMG_RANKINGLIST2 = IMG_RANKINGLIST1 + 1;
    int IMG_RANKINGLIST3 = IMG_RANKINGLIST2 + 1;
    int IMG_RANKINGLIST4 = IMG_RANKINGLIST3 + 1;
    int IMG_RANKINGLIST5 = IMG_RANKINGLIST4 + 1;
    int IMG_RANKINGLIST6 = IMG_RANKINGLIST5 + 1;
    int IMG_RANKINGLIST7 = IMG_RANKINGLIST6 + 1;
    int IMG_RANKINGLIST8 = IMG_RANKINGLIST7 + 1;
    /**
     * Value 503, first of the five resurrection images.
     */
    int IMG_RESURRECTION0 = IMG_RANKINGLIST8 + 1;
    int IMG_RESURRECTION1 = IMG_RESURRECTION0 + 1;
    int IMG_RESURRECTION2 = IMG_RESURRECTION1 + 1;
    int IMG_RESURRECTION3 = IMG_RESURRECTION2 + 1;
    int IMG_RESURRECTION4 = IMG_RESURRECTION3 + 1;
    /**
     * Value 508, which names settlement.png. That name has no number, so it sorts first in the
     * settlement row.
     */
    int IMG_SETTLEMENT = IMG_RESURRECTION4 + 1;
    int IMG_SETTLEMENT10 = IMG_SETTLEMENT + 1;
    int IMG_SETTLEMENT11 = IMG_SETTLEMENT10 + 1;
    int IMG_SETTLEMENT14 = IMG_SETTLEMENT11 + 1;
    int IMG_SETTLEMENT17 = IMG_SETTLEMENT14 + 1;
    int IMG_SETTLEMENT18 = IMG_SETTLEMENT17 + 1;
    int IMG_SETTLEMENT19 = IMG_SETTLEMENT18 + 1;
    int IMG_SETTLEMENT20 = IMG_SETTLEMENT19 + 1;
    int IMG_SETTLEMENT21 = IMG_SETTLEMENT20 + 1;
    int IMG_SETTLEMENT22 = IMG_SETTLEMENT21 + 1;
    int IMG_SETTLEMENT23 = IMG_SETTLEMENT22 + 1;
    int IMG_SETTLEMENT24 = IMG_SETTLEMENT23 + 1;
    int IMG_SETTLEMENT25 = IMG_SETTLEMENT24 + 1;
    int IMG_SETTLEMENT26 = IMG_SETTLEMENT25 + 1;
    int IMG_SETTLEMENT27 = IMG_SETTLEMENT26 + 1;
    int IMG_SETTLEMENT28 = IMG_SETTLEMENT27 + 1;
    int IMG_SETTLEMENT29 = IMG_SETTLEMENT28 + 1;
    int IMG_SETTLEMENT3 = IMG_SETTLEMENT29 + 1;
    int IMG_SETTLEMENT30 = IMG_SETTLEMENT3 + 1;
    int IMG_SETTLEMENT31 = IMG_SETTLEMENT30 + 1;
    int IMG_SETTLEMENT32 = IMG_SETTLEMENT31 + 1;
    int IMG_SETTLEMENT33 = IMG_SETTLEMENT32 + 1;
    int IMG_SETTLEMENT34 = IMG_SETTLEMENT33 + 1;
    int IMG_SETTLEMENT4 = IMG_SETTLEMENT34 + 1;
    int IMG_SETTLEMENT5 = IMG_SETTLEMENT4 + 1;
    int IMG_SETTLEMENT6 = IMG_SETTLEMENT5 + 1;
    int IMG_SETTLEMENT7 = IMG_SETTLEMENT6 + 1;
    int IMG_SETTLEMENT8 = IMG_SETTLEMENT7 + 1;
    int IMG_SETTLEMENT9 = IMG_SETTLEMENT8 + 1;
    /**
     * Value 537, first image of the shop row.
     */
    int IMG_SHOP0 = IMG_SETTLEMENT9 + 1;
    int IMG_SHOP1 = IMG_SHOP0 + 1;
    int IMG_SHOP11 = IMG_SHOP1 + 1;
    int IMG_SHOP2 = IMG_SHOP11 + 1;
    int IMG_SHOP20 = IMG_SHOP2 + 1;
    int IMG_SHOP21 = IMG_SHOP20 + 1;
    int IMG_SHOP22 = IMG_SHOP21 + 1;
    int IMG_SHOP4 = IMG_SHOP22 + 1;
    int IMG_SHOP5 = IMG_SHOP4 + 1;
    int IMG_SHOP7 = IMG_SHOP5 + 1;
    int IMG_SHOP8 = IMG_SHOP7 + 1;
    int IMG_SHOP9 = IMG_SHOP8 + 1;
    /**
     * Value 549, start of the two-image signIn row.
     */
    int IMG_SIGNIN1 = IMG_SHOP9 + 1;
    int IMG_SIGNIN2 = IMG_SIGNIN1 + 1;
    /**
     * Value 551, first of the six treasureHunt images.
     */
    int IMG_TREASUREHUNT2 = IMG_SIGNIN2 + 1;
    int IMG_TREASUREHUNT3 = IMG_TREASUREHUNT2 + 1;
    int IMG_TREASUREHUNT4 = IMG_TREASUREHUNT3 + 1;
    int IMG_TREASUREHUNT5 = IMG_TREASUREHUNT4 + 1;
    int IMG_TREASUREHUNT7 = IMG_TREASUREHUNT5 + 1;
    int IMG_TREASUREHUNT8 = IMG_TREASUREHUNT7 + 1;
    /**
     * Value 557, first of the 31 treasureIcon images, which end at 587.
     */
    int IMG_TREASUREICON0 = IMG_TREASUREHUNT8 + 1;
    int IMG_TREASUREICON1 = IMG_TREASUREICON0 + 1;
    int IMG_TREASUREICON10 = IMG_TREASUREICON1 + 1;
    int IMG_TREASUREICON11 = IMG_TREASUREICON10 + 1;
    int IMG_TREASUREICON12 = IMG_TREASUREICON11 + 1;
    int IMG_TREASUREICON13 = IMG_TREASUREICON12 + 1;
    int IMG_TREASUREICON14 = IMG_TREASUREICON13 + 1;
    int IMG_TREASUREICON15 = IMG_TREASUREICON14 + 1;
    int IMG_TREASUREICON16 = IMG_TREASUREICON15 + 1;
    int IMG_TREASUREICON17 = IMG_TREASUREICON16 + 1;
    int IMG_TREASUREICON18 = IMG_TREASUREICON17 + 1;
    int IMG_TREASUREICON19 = IMG_TREASUREICON18 + 1;
    int IMG_TREASUREICON2 = IMG_TREASUREICON19 + 1;
    int IMG_TREASUREICON20 = IMG_TREASUREICON2 + 1;
    int IMG_TREASUREICON21 = IMG_TREASUREICON20 + 1;
    int IMG_TREASUREICON22 = IMG_TREASUREICON21 + 1;
    int IMG_TREASUREICON23 = IMG_TREASUREICON22 + 1;
    int IMG_TREASUREICON24 = IMG_TREASUREICON23 + 1;
    int IMG_TREASUREICON25 = IMG_TREASUREICON24 + 1;
    int IMG_TREASUREICON26 = IMG_TREASUREICON25 + 1;
    int IMG_TREASUREICON27 = IMG_TREASUREICON26 + 1;
    int IMG_TREASUREICON28 = IMG_TREASUREICON27 + 1;
    int IMG_TREASUREICON29 = IMG_TREASUREICON28 + 1;
    int IMG_TREASUREICON3 = IMG_TREASUREICON29 + 1;
    int IMG_TREASUREICON30 = IMG_TREASUREICON3 + 1;
    int IMG_TREASUREICON4 = IMG_TREASUREICON30 + 1;
    int IMG_TREASUREICON5 = IMG_TREASUREICON4 + 1;
    int IMG_TREASUREICON6 = IMG_TREASUREICON5 + 1;
    int IMG_TREASUREICON7 = IMG_TREASUREICON6 + 1;
    int IMG_TREASUREICON8 = IMG_TREASUREICON7 + 1;
    int IMG_TREASUREICON9 = IMG_TREASUREICON8 + 1;
    /**
     * Value 588, first of the six xiaomi images.
     */
    int IMG_XIAOMI1 = IMG_TREASUREICON9 + 1;
    int IMG_XIAOMI2 = IMG_XIAOMI1 + 1;
    int IMG_XIAOMI3 = IMG_XIAOMI2 + 1;
    int IMG_XIAOMI4 = IMG_XIAOMI3 + 1;
    int IMG_XIAOMI5 = IMG_XIAOMI4 + 1;
    int IMG_XIAOMI6 = IMG_XIAOMI5 + 1;
    /**
     * Value 594, bg2.jpg, the first image of the zhanshi row. It is a different entry from IMG_BG,
     * which is 621.
     */
    int IMG_BG2 = IMG_XIAOMI6 + 1;
    /**
     * Value 595, the first image whose name starts with zhanshi.
     */
    int IMG_ZHANSHI001 = IMG_BG2 + 1;
    int IMG_ZHANSHI005 = IMG_ZHANSHI001 + 1;
    int IMG_ZHANSHI006 = IMG_ZHANSHI005 + 1;
    int IMG_ZHANSHI007 = IMG_ZHANSHI006 + 1;
    int IMG_ZHANSHI008 = IMG_ZHANSHI007 + 1;
    int IMG_ZHANSHI009 = IMG_ZHANSHI008 + 1;
    int IMG_ZHANSHI014 = IMG_ZHANSHI009 + 1;
    int IMG_ZHANSHI021 = IMG_ZHANSHI014 + 1;
    int IMG_ZHANSHI022 = IMG_ZHANSHI021 + 1;
    /**
     * Value 604, first image of the last pack row.
     */
    int IMG_ZHUABAOXIANG001 = IMG_ZHANSHI022 + 1;
    int IMG_ZHUABAOXIANG002 = IMG_ZHUABAOXIANG001 + 1;
    int IMG_ZHUABAOXIANG004 = IMG_ZHUABAOXIANG002 + 1;
    int IMG_ZHUABAOXIANG005 = IMG_ZHUABAOXIANG004 + 1;
    int IMG_ZHUABAOXIANG006 = IMG_ZHUABAOXIANG005 + 1;
    int IMG_ZHUABAOXIANG007 = IMG_ZHUABAOXIANG006 + 1;
    int IMG_ZHUABAOXIANG008 = IMG_ZHUABAOXIANG007 + 1;
    int IMG_ZHUABAOXIANG009 = IMG_ZHUABAOXIANG008 + 1;
    int IMG_ZHUABAOXIANG011 = IMG_ZHUABAOXIANG009 + 1;
    int IMG_ZHUABAOXIANG012 = IMG_ZHUABAOXIANG011 + 1;
    int IMG_ZHUABAOXIANG013 = IMG_ZHUABAOXIANG012 + 1;
    int IMG_ZHUABAOXIANG014 = IMG_ZHUABAOXIANG013 + 1;
    int IMG_ZHUABAOXIANG015 = IMG_ZHUABAOXIANG014 + 1;
    int IMG_ZHUABAOXIANG016 = IMG_ZHUABAOXIANG015 + 1;
    int IMG_ZHUABAOXIANG017 = IMG_ZHUABAOXIANG016 + 1;
    int IMG_ZHUABAOXIANG018 = IMG_ZHUABAOXIANG017 + 1;
    /**
     * Value 620, the last index any packNameStr row covers.
     */
    int IMG_ZHUABAOXIANG019 = IMG_ZHUABAOXIANG018 + 1;
    /**
     * Value 621, equal to the final row's exclusive end. From here to IMG_ZHONGGAO the images
     * belong to no pack row and are reachable only through these constants.
     */
    int IMG_BG = IMG_ZHUABAOXIANG019 + 1;
    /**
     * Values 622..626 for the five inferno .jpg files, which sit apart from the inferno .png
     * images in the infernoMap row.
     */
    int IMG_INFERNO00 = IMG_BG + 1;
    int IMG_INFERNO01 = IMG_INFERNO00 + 1;
    int IMG_INFERNO02 = IMG_INFERNO01 + 1;
    int IMG_INFERNO03 = IMG_INFERNO02 + 1;
    int IMG_INFERNO04 = IMG_INFERNO03 + 1;
    /**
     * Value 627. normal07 and normal08 are .jpg files and normal13 and normal14 are .png files,
     * all outside the normalMap row.
     */
    int IMG_NORMAL07 = IMG_INFERNO04 + 1;
    int IMG_NORMAL08 = IMG_NORMAL07 + 1;
    int IMG_NORMAL13 = IMG_NORMAL08 + 1;
    int IMG_NORMAL14 = IMG_NORMAL13 + 1;
    /**
     * Value 631, the last entry of imageNameStr.
     */
    int IMG_ZHONGGAO = IMG_NORMAL14 + 1;
    /**
     * Value 632, one past IMG_ZHONGGAO, which equals the length of imageNameStr. It can size
     * per-image arrays and bound loops over every image (0 to 631). It stays correct only while
     * the chain and the array grow together.
     */
    int IMG_LEN = IMG_ZHONGGAO + 1; 

    /**
     * A single animation entry. Unlike the image names, its stored name carries a .json extension.
     */
    String[] ANIMATION_NAME = {
            "mapObjects.json"
    };
    /**
     * Index 0, the only entry in ANIMATION_NAME.
     */
    int ANIMATION_MAPOBJECTS = 0;
    /**
     * Holds 71 particle effect names, each ending in .px. The names mix upper and lower case, and
     * the constants below upper-case them all, so the array, not the constant, holds the exact
     * spelling.
     */
    String[] GAMEPARTICLE_NAME = {
            "anniu_baodai.px",
            "anniu_chaojijuren.px",
            "anniu_dunpai.px",
            "anniu_molichongci.px",
            "anniu_ruyi.px",
            "beidongjineng.px",
            "bgpoint.px",
            "big2S.px",
            "big2S_Red.px",
            "big2x15.px",
            "big2x15_RED.px",
            "big2x2.px",
            "big2x2_RED.px",
            "bossbeijizhong.px",
            "bossdeath.px",
            "bossfangjineng.px",
            "Bossguanka_Chidaoju_dawa.px",
            "Bossguanka_Chidaoju_shejing.px",
            "Bossguanka_Chidaoju_xiaohudie.px",
            "Bossguanka_Chidaoju_xiaojingang.px",
            "Bossguanka_Chidaoju_xiezi.px",
            "bossjisha2.px",
            "bossskill033.px",
            "coinDisappear.px",
            "countdown.px",
            "dandelion.px",
            "daoju1.px",
            "dianshiCJ.px",
            "fly.px",
            "flyS.px",
            "flyx15.px",
            "flyx2.px",
            "get1k.px",
            "guankashengli1.px",
            "guankashengli2.px",
            "jingji_beiji.px",
            "jingji_gongji.px",
            "jump2.px",
            "Luzhang_huoquan.px",
            "magnet.px",
            "magnetS.px",
            "missileFire.px",
            "misslieLine.px",
            "moveFog.px",
            "neon.px",
            "paopao.px",
            "sakura.px",
            "shield.px",
            "shieldClear.px",
            "shieldS.px",
            "shieldx15.px",
            "shieldx2.px",
            "space.px",
            "space1.px",
            "space_BLUE.px",
            "speed.px",
            "speedLine.px",
            "tread.px",
            "treadBig.px",
            "UI_JieMianXiuGai_BaoXiang.px",
            "UI_JieMianXiuGai_JianTou.px",
            "ui_missiontext.px",
            "UI_mubiaofenshu.px",
            "UI_zhuahuobaoxiang.px",
            "Ultramanchidaojv.px",
            "vehicle2air.px",
            "vehicleair1.px",
            "vehicleair3.px",
            "yancong_smoke.px",
            "yancong_smoke2.px",
            "yxz_3xing.px"
    };
    /**
     * Index 0. Each following GAMEPARTICLE_ constant adds one, so the chain must keep
     * GAMEPARTICLE_NAME's exact order.
     */
    int GAMEPARTICLE_ANNIU_BAODAI = 0;
    int GAMEPARTICLE_ANNIU_CHAOJIJUREN = GAMEPARTICLE_ANNIU_BAODAI + 1;
    int GAMEPARTICLE_ANNIU_DUNPAI = GAMEPARTICLE_ANNIU_CHAOJIJUREN + 1;
    int GAMEPARTICLE_ANNIU_MOLICHONGCI = GAMEPARTICLE_ANNIU_DUNPAI + 1;
    int GAMEPARTICLE_ANNIU_RUYI = GAMEPARTICLE_ANNIU_MOLICHONGCI + 1;
    int GAMEPARTICLE_BEIDONGJINENG = GAMEPARTICLE_ANNIU_RUYI + 1;
    int GAMEPARTICLE_BGPOINT = GAMEPARTICLE_BEIDONGJINENG + 1;
    int GAMEPARTICLE_BIG2S = GAMEPARTICLE_BGPOINT + 1;
    /**
     * Value 8 for "big2S_Red.px". The constant's capitals do not reflect the file name's case.
     */
    int GAMEPARTICLE_BIG2S_RED = GAMEPARTICLE_BIG2S + 1;
    int GAMEPARTICLE_BIG2X15 = GAMEPARTICLE_BIG2S_RED + 1;
    int GAMEPARTICLE_BIG2X15_RED = GAMEPARTICLE_BIG2X15 + 1;
    int GAMEPARTICLE_BIG2X2 = GAMEPARTICLE_BIG2X15_RED + 1;
    int GAMEPARTICLE_BIG2X2_RED = GAMEPARTICLE_BIG2X2 + 1;
    int GAMEPARTICLE_BOSSBEIJIZHONG = GAMEPARTICLE_BIG2X2_RED + 1;
    int GAMEPARTICLE_BOSSDEATH = GAMEPARTICLE_BOSSBEIJIZHONG + 1;
    int GAMEPARTICLE_BOSSFANGJINENG = GAMEPARTICLE_BOSSDEATH + 1;
    /**
     * Value 16 for "Bossguanka_Chidaoju_dawa.px", the first of five names that begin with a
     * capital B.
     */
    int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_DAWA = GAMEPARTICLE_BOSSFANGJINENG + 1;
    int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_SHEJING = GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_DAWA + 1;
    int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIAOHUDIE = GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_SHEJING + 1;
    int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIAOJINGANG = GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIAOHUDIE + 1;
    int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIEZI = GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIAOJINGANG + 1;
    int GAMEPARTICLE_BOSSJISHA2 = GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIEZI + 1;
    int GAMEPARTICLE_BOSSSKILL033 = GAMEPARTICLE_BOSSJISHA2 + 1;
    int GAMEPARTICLE_COINDISAPPEAR = GAMEPARTICLE_BOSSSKILL033 + 1;
    int GAMEPARTICLE_COUNTDOWN = GAMEPARTICLE_COINDISAPPEAR + 1;
    int GAMEPARTICLE_DANDELION = GAMEPARTICLE_COUNTDOWN + 1;
    int GAMEPARTICLE_DAOJU1 = GAMEPARTICLE_DANDELION + 1;
    int GAMEPARTICLE_DIANSHICJ = GAMEPARTICLE_DAOJU1 + 1;
    int GAMEPARTICLE_FLY = GAMEPARTICLE_DIANSHICJ + 1;
    int GAMEPARTICLE_FLYS = GAMEPARTICLE_FLY + 1;
    int GAMEPARTICLE_FLYX15 = GAMEPARTICLE_FLYS + 1;
    int GAMEPARTICLE_FLYX2 = GAMEPARTICLE_FLYX15 + 1;
    int GAMEPARTICLE_GET1K = GAMEPARTICLE_FLYX2 + 1;
    int GAMEPARTICLE_GUANKASHENGLI1 = GAMEPARTICLE_GET1K + 1;
    int GAMEPARTICLE_GUANKASHENGLI2 = GAMEPARTICLE_GUANKASHENGLI1 + 1;
    int GAMEPARTICLE_JINGJI_BEIJI = GAMEPARTICLE_GUANKASHENGLI2 + 1;
    int GAMEPARTICLE_JINGJI_GONGJI = GAMEPARTICLE_JINGJI_BEIJI + 1;
    int GAMEPARTICLE_JUMP2 = GAMEPARTICLE_JINGJI_GONGJI + 1;
    int GAMEPARTICLE_LUZHANG_HUOQUAN = GAMEPARTICLE_JUMP2 + 1;
    int GAMEPARTICLE_MAGNET = GAMEPARTICLE_LUZHANG_HUOQUAN + 1;
    int GAMEPARTICLE_MAGNETS = GAMEPARTICLE_MAGNET + 1;
    int GAMEPARTICLE_MISSILEFIRE = GAMEPARTICLE_MAGNETS + 1;
    /**
     * Value 42. The constant keeps the file name's spelling as it stands, so it must be referred
     * to exactly as written.
     */
    int GAMEPARTICLE_MISSLIELINE = GAMEPARTICLE_MISSILEFIRE + 1;
    int GAMEPARTICLE_MOVEFOG = GAMEPARTICLE_MISSLIELINE + 1;
    int GAMEPARTICLE_NEON = GAMEPARTICLE_MOVEFOG + 1;
    int GAMEPARTICLE_PAOPAO = GAMEPARTICLE_NEON + 1;
    int GAMEPARTICLE_SAKURA = GAMEPARTICLE_PAOPAO + 1;
    int GAMEPARTICLE_SHIELD = GAMEPARTICLE_SAKURA + 1;
    int GAMEPARTICLE_SHIELDCLEAR = GAMEPARTICLE_SHIELD + 1;
    int GAMEPARTICLE_SHIELDS = GAMEPARTICLE_SHIELDCLEAR + 1;
    int GAMEPARTICLE_SHIELDX15 = GAMEPARTICLE_SHIELDS + 1;
    int GAMEPARTICLE_SHIELDX2 = GAMEPARTICLE_SHIELDX15 + 1;
    int GAMEPARTICLE_SPACE = GAMEPARTICLE_SHIELDX2 + 1;
    int GAMEPARTICLE_SPACE1 = GAMEPARTICLE_SPACE + 1;
    int GAMEPARTICLE_SPACE_BLUE = GAMEPARTICLE_SPACE1 + 1;
    int GAMEPARTICLE_SPEED = GAMEPARTICLE_SPACE_BLUE + 1;
    int GAMEPARTICLE_SPEEDLINE = GAMEPARTICLE_SPEED + 1;
    int GAMEPARTICLE_TREAD = GAMEPARTICLE_SPEEDLINE + 1;
    int GAMEPARTICLE_TREADBIG = GAMEPARTICLE_TREAD + 1;
    /**
     * Value 59. Several UI_ names here follow lower-case entries because the list is sorted
     * without regard to case.
     */
    int GAMEPARTICLE_UI_JIEMIANXIUGAI_BAOXIANG = GAMEPARTICLE_TREADBIG + 1;
    int GAMEPARTICLE_UI_JIEMIANXIUGAI_JIANTOU = GAMEPARTICLE_UI_JIEMIANXIUGAI_BAOXIANG + 1;
    int GAMEPARTICLE_UI_MISSIONTEXT = GAMEPARTICLE_UI_JIEMIANXIUGAI_JIANTOU + 1;
    int GAMEPARTICLE_UI_MUBIAOFENSHU = GAMEPARTICLE_UI_MISSIONTEXT + 1;
    int GAMEPARTICLE_UI_ZHUAHUOBAOXIANG = GAMEPARTICLE_UI_MUBIAOFENSHU + 1;
    int GAMEPARTICLE_ULTRAMANCHIDAOJV = GAMEPARTICLE_UI_ZHUAHUOBAOXIANG + 1;
    int GAMEPARTICLE_VEHICLE2AIR = GAMEPARTICLE_ULTRAMANCHIDAOJV + 1;
    int GAMEPARTICLE_VEHICLEAIR1 = GAMEPARTICLE_VEHICLE2AIR + 1;
    int GAMEPARTICLE_VEHICLEAIR3 = GAMEPARTICLE_VEHICLEAIR1 + 1;
    int GAMEPARTICLE_YANCONG_SMOKE = GAMEPARTICLE_VEHICLEAIR3 + 1;
    int GAMEPARTICLE_YANCONG_SMOKE2 = GAMEPARTICLE_YANCONG_SMOKE + 1;
    /**
     * Value 70, the last of the 71 particle entries.
     */
    int GAMEPARTICLE_YXZ_3XING = GAMEPARTICLE_YANCONG_SMOKE2 + 1;
    /**
     * Holds 96 sound file names with mixed .ogg and .mp3 extensions, so each entry's extension is
     * needed to find the file.
     */
    String[] SOUND_NAME = {
            "bai_bouns_1.ogg",
            "bai_bouns_2.ogg",
            "bai_gamestart_1.ogg",
            "bai_gamestart_2.ogg",
            "bai_gamestart_3.ogg",
            "bai_teach_1.ogg",
            "bai_teach_2.ogg",
            "bai_teach_3.ogg",
            "bg4.ogg",
            "bossbg.mp3",
            "bosshurt.ogg",
            "bossitem.mp3",
            "bossKill.ogg",
            "bunengdaoxia.ogg",
            "CG.mp3",
            "chaozan.ogg",
            "cool.ogg",
            "die_bouns_1.ogg",
            "die_bouns_2.ogg",
            "die_bouns_3.ogg",
            "die_gamestart_1.ogg",
            "die_gamestart_2.ogg",
            "die_teach_2.ogg",
            "duobaochenggong.mp3",
            "duobaoshibai.mp3",
            "faxianhama.mp3",
            "gamebg.mp3",
            "gongxinin.ogg",
            "guankakaishi.ogg",
            "haobang.ogg",
            "hong_bouns_1.ogg",
            "hong_bouns_2.ogg",
            "hong_bouns_3.ogg",
            "hong_gamestart_1.ogg",
            "hong_gamestart_2.ogg",
            "hong_teach_1.ogg",
            "hong_teach_2.ogg",
            "i_cosume_heart.ogg",
            "i_magnet.ogg",
            "i_rush.ogg",
            "i_shell_break.ogg",
            "jelly.ogg",
            "jinjie.ogg",
            "misstion.ogg",
            "new.mp3",
            "nice.ogg",
            "opensystem.ogg",
            "renwuwancheng.ogg",
            "r_alert.ogg",
            "r_bonus.ogg",
            "r_ch_die.ogg",
            "r_end_tutorial.ogg",
            "r_game_over.ogg",
            "r_get_flystar.ogg",
            "r_get_item.ogg",
            "r_get_star_01.ogg",
            "r_get_star_02.ogg",
            "r_get_star_03.ogg",
            "r_get_star_04.ogg",
            "r_get_star_05.ogg",
            "r_get_star_06.ogg",
            "r_get_star_pet.ogg",
            "r_jump.ogg",
            "r_jump_big.ogg",
            "r_landing.ogg",
            "r_landing_big.ogg",
            "r_meteor.ogg",
            "r_monster_break.ogg",
            "r_screen_clear.ogg",
            "r_second_jump_boy.ogg",
            "r_second_jump_girl.ogg",
            "r_speedup.ogg",
            "r_spring.ogg",
            "she_bouns_1.ogg",
            "she_bouns_2.ogg",
            "she_bouns_3.ogg",
            "she_gamestart_1.ogg",
            "she_gamestart_2.ogg",
            "she_teacht_1.ogg",
            "she_teacht_3.ogg",
            "shuaidaile.ogg",
            "star1.mp3",
            "star2.mp3",
            "star3.mp3",
            "u_buttom.ogg",
            "u_cancel.ogg",
            "u_getpet.ogg",
            "u_level_up.ogg",
            "win.mp3",
            "xie_bouns_1.ogg",
            "xie_bouns_2.ogg",
            "xie_bouns_3.ogg",
            "xie_gamestart_1.ogg",
            "xie_gamestart_2.ogg",
            "xie_gamestart_3.ogg",
            "zan.ogg"
    };
    /**
     * Index 0. Each following SOUND_ constant adds one, in SOUND_NAME's order.
     */
    int SOUND_BAI_BOUNS_1 = 0;
    int SOUND_BAI_BOUNS_2 = SOUND_BAI_BOUNS_1 + 1;
    int SOUND_BAI_GAMESTART_1 = SOUND_BAI_BOUNS_2 + 1;
    int SOUND_BAI_GAMESTART_2 = SOUND_BAI_GAMESTART_1 + 1;
    int SOUND_BAI_GAMESTART_3 = SOUND_BAI_GAMESTART_2 + 1;
    int SOUND_BAI_TEACH_1 = SOUND_BAI_GAMESTART_3 + 1;
    int SOUND_BAI_TEACH_2 = SOUND_BAI_TEACH_1 + 1;
    int SOUND_BAI_TEACH_3 = SOUND_BAI_TEACH_2 + 1;
    int SOUND_BG4 = SOUND_BAI_TEACH_3 + 1;
    int SOUND_BOSSBG = SOUND_BG4 + 1;
    int SOUND_BOSSHURT = SOUND_BOSSBG + 1;
    int SOUND_BOSSITEM = SOUND_BOSSHURT + 1;
    /**
     * Value 12 for "bossKill.ogg". It follows bossitem (11), which shows that the list ignores
     * case when sorting.
     */
    int SOUND_BOSSKILL = SOUND_BOSSITEM + 1;
    int SOUND_BUNENGDAOXIA = SOUND_BOSSKILL + 1;
    /**
     * Value 14 for "CG.mp3", placed among the lower-case c names.
     */
    int SOUND_CG = SOUND_BUNENGDAOXIA + 1;
    int SOUND_CHAOZAN = SOUND_CG + 1;
    int SOUND_COOL = SOUND_CHAOZAN + 1;
    int SOUND_DIE_BOUNS_1 = SOUND_COOL + 1;
    int SOUND_DIE_BOUNS_2 = SOUND_DIE_BOUNS_1 + 1;
    int SOUND_DIE_BOUNS_3 = SOUND_DIE_BOUNS_2 + 1;
    int SOUND_DIE_GAMESTART_1 = SOUND_DIE_BOUNS_3 + 1;
    int SOUND_DIE_GAMESTART_2 = SOUND_DIE_GAMESTART_1 + 1;
    int SOUND_DIE_TEACH_2 = SOUND_DIE_GAMESTART_2 + 1;
    int SOUND_DUOBAOCHENGGONG = SOUND_DIE_TEACH_2 + 1;
    int SOUND_DUOBAOSHIBAI = SOUND_DUOBAOCHENGGONG + 1;
    int SOUND_FAXIANHAMA = SOUND_DUOBAOSHIBAI + 1;
    int SOUND_GAMEBG = SOUND_FAXIANHAMA + 1;
    int SOUND_GONGXININ = SOUND_GAMEBG + 1;
    int SOUND_GUANKAKAISHI = SOUND_GONGXININ + 1;
    int SOUND_HAOBANG = SOUND_GUANKAKAISHI + 1;
    int SOUND_HONG_BOUNS_1 = SOUND_HAOBANG + 1;
    int SOUND_HONG_BOUNS_2 = SOUND_HONG_BOUNS_1 + 1;
    int SOUND_HONG_BOUNS_3 = SOUND_HONG_BOUNS_2 + 1;
    int SOUND_HONG_GAMESTART_1 = SOUND_HONG_BOUNS_3 + 1;
    int SOUND_HONG_GAMESTART_2 = SOUND_HONG_GAMESTART_1 + 1;
    int SOUND_HONG_TEACH_1 = SOUND_HONG_GAMESTART_2 + 1;
    int SOUND_HONG_TEACH_2 = SOUND_HONG_TEACH_1 + 1;
    /**
     * Value 37, which keeps the file name's spelling "i_cosume_heart" as it stands.
     */
    int SOUND_I_COSUME_HEART = SOUND_HONG_TEACH_2 + 1;
    int SOUND_I_MAGNET = SOUND_I_COSUME_HEART + 1;
    int SOUND_I_RUSH = SOUND_I_MAGNET + 1;
    int SOUND_I_SHELL_BREAK = SOUND_I_RUSH + 1;
    int SOUND_JELLY = SOUND_I_SHELL_BREAK + 1;
    int SOUND_JINJIE = SOUND_JELLY + 1;
    int SOUND_MISSTION = SOUND_JINJIE + 1;
    int SOUND_NEW = SOUND_MISSTION + 1;
    int SOUND_NICE = SOUND_NEW + 1;
    int SOUND_OPENSYSTEM = SOUND_NICE + 1;
    int SOUND_RENWUWANCHENG = SOUND_OPENSYSTEM + 1;
    int SOUND_R_ALERT = SOUND_RENWUWANCHENG + 1;
    int SOUND_R_BONUS = SOUND_R_ALERT + 1;
    int SOUND_R_CH_DIE = SOUND_R_BONUS + 1;
    int SOUND_R_END_TUTORIAL = SOUND_R_CH_DIE + 1;
    int SOUND_R_GAME_OVER = SOUND_R_END_TUTORIAL + 1;
    int SOUND_R_GET_FLYSTAR = SOUND_R_GAME_OVER + 1;
    int SOUND_R_GET_ITEM = SOUND_R_GET_FLYSTAR + 1;
    /**
     * Values 55..60 name six numbered star sounds, with SOUND_R_GET_STAR_PET following at 61.
     * These values run consecutively, so SOUND_R_GET_STAR_01 + k reaches the (k+1)th of them for k
     * from 0 to 5.
     */
    int SOUND_R_GET_STAR_01 = SOUND_R_GET_ITEM + 1;
    int SOUND_R_GET_STAR_02 = SOUND_R_GET_STAR_01 + 1;
    int SOUND_R_GET_STAR_03 = SOUND_R_GET_STAR_02 + 1;
    int SOUND_R_GET_STAR_04 = SOUND_R_GET_STAR_03 + 1;
    int SOUND_R_GET_STAR_05 = SOUND_R_GET_STAR_04 + 1;
    int SOUND_R_GET_STAR_06 = SOUND_R_GET_STAR_05 + 1;
    int SOUND_R_GET_STAR_PET = SOUND_R_GET_STAR_06 + 1;
    int SOUND_R_JUMP = SOUND_R_GET_STAR_PET + 1;
    int SOUND_R_JUMP_BIG = SOUND_R_JUMP + 1;
    int SOUND_R_LANDING = SOUND_R_JUMP_BIG + 1;
    int SOUND_R_LANDING_BIG = SOUND_R_LANDING + 1;
    int SOUND_R_METEOR = SOUND_R_LANDING_BIG + 1;
    int SOUND_R_MONSTER_BREAK = SOUND_R_METEOR + 1;
    int SOUND_R_SCREEN_CLEAR = SOUND_R_MONSTER_BREAK + 1;
    int SOUND_R_SECOND_JUMP_BOY = SOUND_R_SCREEN_CLEAR + 1;
    int SOUND_R_SECOND_JUMP_GIRL = SOUND_R_SECOND_JUMP_BOY + 1;
    int SOUND_R_SPEEDUP = SOUND_R_SECOND_JUMP_GIRL + 1;
    int SOUND_R_SPRING = SOUND_R_SPEEDUP + 1;
    int SOUND_SHE_BOUNS_1 = SOUND_R_SPRING + 1;
    int SOUND_SHE_BOUNS_2 = SOUND_SHE_BOUNS_1 + 1;
    int SOUND_SHE_BOUNS_3 = SOUND_SHE_BOUNS_2 + 1;
    int SOUND_SHE_GAMESTART_1 = SOUND_SHE_BOUNS_3 + 1;
    int SOUND_SHE_GAMESTART_2 = SOUND_SHE_GAMESTART_1 + 1;
    /**
     * Value 79. The she series jumps from TEACHT_1 to TEACHT_3, so SOUND_SHE_TEACHT_3 is only one
     * above SOUND_SHE_TEACHT_1.
     */
    int SOUND_SHE_TEACHT_1 = SOUND_SHE_GAMESTART_2 + 1;
    int SOUND_SHE_TEACHT_3 = SOUND_SHE_TEACHT_1 + 1;
    int SOUND_SHUAIDAILE = SOUND_SHE_TEACHT_3 + 1;
    int SOUND_STAR1 = SOUND_SHUAIDAILE + 1;
    int SOUND_STAR2 = SOUND_STAR1 + 1;
    int SOUND_STAR3 = SOUND_STAR2 + 1;
    int SOUND_U_BUTTOM = SOUND_STAR3 + 1;
    int SOUND_U_CANCEL = SOUND_U_BUTTOM + 1;
    int SOUND_U_GETPET = SOUND_U_CANCEL + 1;
    int SOUND_U_LEVEL_UP = SOUND_U_GETPET + 1;
    int SOUND_WIN = SOUND_U_LEVEL_UP + 1;
    int SOUND_XIE_BOUNS_1 = SOUND_WIN + 1;
    int SOUND_XIE_BOUNS_2 = SOUND_XIE_BOUNS_1 + 1;
    int SOUND_XIE_BOUNS_3 = SOUND_XIE_BOUNS_2 + 1;
    int SOUND_XIE_GAMESTART_1 = SOUND_XIE_BOUNS_3 + 1;
    int SOUND_XIE_GAMESTART_2 = SOUND_XIE_GAMESTART_1 + 1;
    int SOUND_XIE_GAMESTART_3 = SOUND_XIE_GAMESTART_2 + 1;
    /**
     * Value 95, the last of the 96 sounds.
     */
    int SOUND_ZAN = SOUND_XIE_GAMESTART_3 + 1;
    /**
     * Holds 53 skeletal animation names. Unlike the particle and sound names, they carry no
     * extension.
     */
    String[] SPINE_NAME = {
            "attackboss",
            "baoxiang",
            "boss_bihu",
            "boss_jinchibang",
            "boss_qianjilaoren",
            "boss_wugong",
            "chuanshanjia",
            "ciwei",
            "CZLB",
            "expression",
            "finger",
            "hamo",
            "hand",
            "HHLB",
            "hudieskin0",
            "hudieskin1",
            "hulu",
            "jingangwaskin0",
            "jingangwaskin1",
            "jiuselu",
            "jiuweihu",
            "Loot",
            "maotouying",
            "mapPART1",
            "mapPART2",
            "mapPART3",
            "mapPART4",
            "mifeng",
            "qilin",
            "qiwaskin0",
            "qiwaskin1",
            "renwu01qiwa",
            "renwu02qiwaPF",
            "renwu03jingangwa",
            "renwu04jingangwaPF",
            "renwu05hudie",
            "renwu05xiezi",
            "renwu06hudiePF",
            "renwu07shejing",
            "renwu08shejingPF",
            "renwu10xieziPF",
            "ResultTC",
            "shejingskin0",
            "shejingskin1",
            "TYLB",
            "XHTips",
            "xiezidawangskin0",
            "xiezidawangskin1",
            "xiongmao",
            "XYLB",
            "ZQhulu",
            "ZQqilin",
            "ZQxiongmao"
    };
    /**
     * Index 0. Each following SPINE_ constant adds one, in SPINE_NAME's order.
     */
    int SPINE_ATTACKBOSS = 0;
    int SPINE_BAOXIANG = SPINE_ATTACKBOSS + 1;
    int SPINE_BOSS_BIHU = SPINE_BAOXIANG + 1;
    int SPINE_BOSS_JINCHIBANG = SPINE_BOSS_BIHU + 1;
    int SPINE_BOSS_QIANJILAOREN = SPINE_BOSS_JINCHIBANG + 1;
    int SPINE_BOSS_WUGONG = SPINE_BOSS_QIANJILAOREN + 1;
    int SPINE_CHUANSHANJIA = SPINE_BOSS_WUGONG + 1;
    int SPINE_CIWEI = SPINE_CHUANSHANJIA + 1;
    int SPINE_CZLB = SPINE_CIWEI + 1;
    int SPINE_EXPRESSION = SPINE_CZLB + 1;
    int SPINE_FINGER = SPINE_EXPRESSION + 1;
    int SPINE_HAMO = SPINE_FINGER + 1;
    int SPINE_HAND = SPINE_HAMO + 1;
    int SPINE_HHLB = SPINE_HAND + 1;
    int SPINE_HUDIESKIN0 = SPINE_HHLB + 1;
    int SPINE_HUDIESKIN1 = SPINE_HUDIESKIN0 + 1;
    int SPINE_HULU = SPINE_HUDIESKIN1 + 1;
    int SPINE_JINGANGWASKIN0 = SPINE_HULU + 1;
    int SPINE_JINGANGWASKIN1 = SPINE_JINGANGWASKIN0 + 1;
    int SPINE_JIUSELU = SPINE_JINGANGWASKIN1 + 1;
    int SPINE_JIUWEIHU = SPINE_JIUSELU + 1;
    int SPINE_LOOT = SPINE_JIUWEIHU + 1;
    int SPINE_MAOTOUYING = SPINE_LOOT + 1;
    /**
     * Values 23..26 cover mapPART1..mapPART4 consecutively.
     */
    int SPINE_MAPPART1 = SPINE_MAOTOUYING + 1;
    int SPINE_MAPPART2 = SPINE_MAPPART1 + 1;
    int SPINE_MAPPART3 = SPINE_MAPPART2 + 1;
    int SPINE_MAPPART4 = SPINE_MAPPART3 + 1;
    int SPINE_MIFENG = SPINE_MAPPART4 + 1;
    int SPINE_QILIN = SPINE_MIFENG + 1;
    int SPINE_QIWASKIN0 = SPINE_QILIN + 1;
    int SPINE_QIWASKIN1 = SPINE_QIWASKIN0 + 1;
    int SPINE_RENWU01QIWA = SPINE_QIWASKIN1 + 1;
    int SPINE_RENWU02QIWAPF = SPINE_RENWU01QIWA + 1;
    int SPINE_RENWU03JINGANGWA = SPINE_RENWU02QIWAPF + 1;
    int SPINE_RENWU04JINGANGWAPF = SPINE_RENWU03JINGANGWA + 1;
    /**
     * Value 35. The hudie and xiezi entries both carry "05", and text order places
     * SPINE_RENWU05XIEZI at 36, before renwu06.
     */
    int SPINE_RENWU05HUDIE = SPINE_RENWU04JINGANGWAPF + 1;
    int SPINE_RENWU05XIEZI = SPINE_RENWU05HUDIE + 1;
    int SPINE_RENWU06HUDIEPF = SPINE_RENWU05XIEZI + 1;
    int SPINE_RENWU07SHEJING = SPINE_RENWU06HUDIEPF + 1;
    int SPINE_RENWU08SHEJINGPF = SPINE_RENWU07SHEJING + 1;
    int SPINE_RENWU10XIEZIPF = SPINE_RENWU08SHEJINGPF + 1;
    int SPINE_RESULTTC = SPINE_RENWU10XIEZIPF + 1;
    int SPINE_SHEJINGSKIN0 = SPINE_RESULTTC + 1;
    int SPINE_SHEJINGSKIN1 = SPINE_SHEJINGSKIN0 + 1;
    int SPINE_TYLB = SPINE_SHEJINGSKIN1 + 1;
    int SPINE_XHTIPS = SPINE_TYLB + 1;
    int SPINE_XIEZIDAWANGSKIN0 = SPINE_XHTIPS + 1;
    int SPINE_XIEZIDAWANGSKIN1 = SPINE_XIEZIDAWANGSKIN0 + 1;
    int SPINE_XIONGMAO = SPINE_XIEZIDAWANGSKIN1 + 1;
    int SPINE_XYLB = SPINE_XIONGMAO + 1;
    int SPINE_ZQHULU = SPINE_XYLB + 1;
    int SPINE_ZQQILIN = SPINE_ZQHULU + 1;
    /**
     * Value 52, the last of the 53 entries.
     */
    int SPINE_ZQXIONGMAO = SPINE_ZQQILIN + 1;
    /**
     * Holds three texture atlas names without extensions. "mapObjects" here shares its base name
     * with the single ANIMATION_NAME entry.
     */
    String[] TEXTUREATLAS_NAME = {
            "gameParticle",
            "mapObjects",
            "uiParticle"
    };
    /**
     * Index 0, followed by 1 and 2 in TEXTUREATLAS_NAME's order.
     */
    int TEXTUREATLAS_GAMEPARTICLE = 0;
    int TEXTUREATLAS_MAPOBJECTS = TEXTUREATLAS_GAMEPARTICLE + 1;
    int TEXTUREATLAS_UIPARTICLE = TEXTUREATLAS_MAPOBJECTS + 1;
    /**
     * Holds 64 UI particle effect names, each ending in .px, with the same mixed case as the game
     * particle list.
     */
    String[] UIPARTICLE_NAME = {
            "bombstar.px",
            "ChengJiu_JieSsuo.px",
            "mapsuo1.px",
            "mapsuo2.px",
            "Orangepointappear.px",
            "PK_FaGuang.px",
            "UI_box_open.px",
            "UI_box_open1.px",
            "UI_button_begin.px",
            "UI_button_jubaopen.px",
            "UI_button_kefu.px",
            "UI_button_libao.px",
            "UI_button_mibao.px",
            "UI_button_renwu.px",
            "UI_button_shangdian.px",
            "UI_button_xunbao.px",
            "UI_buyLuck.px",
            "UI_buyprop.px",
            "UI_buyprop_chaozhilibao.px",
            "UI_buyprop_goumai.px",
            "UI_buyprop_haohualibao.px",
            "UI_chongwudan01.px",
            "UI_chongwudan02.px",
            "UI_chongwu_bg.px",
            "ui_daditu_effect005.px",
            "UI_dexing.px",
            "UI_fabao_bglight.px",
            "UI_FuHuoAnNiu.px",
            "UI_jiahao.px",
            "UI_jifeidian_flash.px",
            "UI_jinbiORzuanshi.px",
            "UI_JinJie_JiNeng.px",
            "UI_jinjie_light01.px",
            "UI_jubaopen_yueka.px",
            "UI_jubaopen_zhouka.px",
            "UI_juese_jiesuo.px",
            "UI_libao_chaozhilibao.px",
            "UI_libao_haohualibao.px",
            "UI_libao_xiangyaolibao.px",
            "UI_lVUP_button01.px",
            "UI_lVUP_button02.px",
            "UI_LVUP_jindutiao.px",
            "UI_LVUP_light01.px",
            "UI_lVUP_SJL.px",
            "ui_main_juqing.px",
            "ui_main_tiaozhan.px",
            "ui_main_wuxian.px",
            "UI_map_effect.px",
            "UI_map_pao.px",
            "UI_map_pao1.px",
            "UI_qiandao_duihuakuang.px",
            "UI_rankup_flash.px",
            "UI_shangcheng_button01.px",
            "UI_shengli_button01.px",
            "UI_shengli_point01.px",
            "ui_teach_finger.px",
            "UI_teach_jiesuan.px",
            "UI_tongguanJL_boom.px",
            "UI_xunbao1.px",
            "UI_xunbao10.px",
            "UI_xunbao2.px",
            "UI_xunbao_button10.px",
            "UI_xunbao_frame.px",
            "UI_zanting_chaozhilibao.px"
    };
    /**
     * Index 0. Each following UIPARTICLE_ constant adds one, in UIPARTICLE_NAME's order.
     */
    int UIPARTICLE_BOMBSTAR = 0;
    int UIPARTICLE_CHENGJIU_JIESSUO = UIPARTICLE_BOMBSTAR + 1;
    int UIPARTICLE_MAPSUO1 = UIPARTICLE_CHENGJIU_JIESSUO + 1;
    int UIPARTICLE_MAPSUO2 = UIPARTICLE_MAPSUO1 + 1;
    int UIPARTICLE_ORANGEPOINTAPPEAR = UIPARTICLE_MAPSUO2 + 1;
    int UIPARTICLE_PK_FAGUANG = UIPARTICLE_ORANGEPOINTAPPEAR + 1;
    int UIPARTICLE_UI_BOX_OPEN = UIPARTICLE_PK_FAGUANG + 1;
    int UIPARTICLE_UI_BOX_OPEN1 = UIPARTICLE_UI_BOX_OPEN + 1;
    int UIPARTICLE_UI_BUTTON_BEGIN = UIPARTICLE_UI_BOX_OPEN1 + 1;
    int UIPARTICLE_UI_BUTTON_JUBAOPEN = UIPARTICLE_UI_BUTTON_BEGIN + 1;
    int UIPARTICLE_UI_BUTTON_KEFU = UIPARTICLE_UI_BUTTON_JUBAOPEN + 1;
    int UIPARTICLE_UI_BUTTON_LIBAO = UIPARTICLE_UI_BUTTON_KEFU + 1;
    int UIPARTICLE_UI_BUTTON_MIBAO = UIPARTICLE_UI_BUTTON_LIBAO + 1;
    int UIPARTICLE_UI_BUTTON_RENWU = UIPARTICLE_UI_BUTTON_MIBAO + 1;
    int UIPARTICLE_UI_BUTTON_SHANGDIAN = UIPARTICLE_UI_BUTTON_RENWU + 1;
    int UIPARTICLE_UI_BUTTON_XUNBAO = UIPARTICLE_UI_BUTTON_SHANGDIAN + 1;
    int UIPARTICLE_UI_BUYLUCK = UIPARTICLE_UI_BUTTON_XUNBAO + 1;
    int UIPARTICLE_UI_BUYPROP = UIPARTICLE_UI_BUYLUCK + 1;
    int UIPARTICLE_UI_BUYPROP_CHAOZHILIBAO = UIPARTICLE_UI_BUYPROP + 1;
    int UIPARTICLE_UI_BUYPROP_GOUMAI = UIPARTICLE_UI_BUYPROP_CHAOZHILIBAO + 1;
    int UIPARTICLE_UI_BUYPROP_HAOHUALIBAO = UIPARTICLE_UI_BUYPROP_GOUMAI + 1;
    int UIPARTICLE_UI_CHONGWUDAN01 = UIPARTICLE_UI_BUYPROP_HAOHUALIBAO + 1;
    int UIPARTICLE_UI_CHONGWUDAN02 = UIPARTICLE_UI_CHONGWUDAN01 + 1;
    int UIPARTICLE_UI_CHONGWU_BG = UIPARTICLE_UI_CHONGWUDAN02 + 1;
    int UIPARTICLE_UI_DADITU_EFFECT005 = UIPARTICLE_UI_CHONGWU_BG + 1;
    int UIPARTICLE_UI_DEXING = UIPARTICLE_UI_DADITU_EFFECT005 + 1;
    int UIPARTICLE_UI_FABAO_BGLIGHT = UIPARTICLE_UI_DEXING + 1;
    int UIPARTICLE_UI_FUHUOANNIU = UIPARTICLE_UI_FABAO_BGLIGHT + 1;
    int UIPARTICLE_UI_JIAHAO = UIPARTICLE_UI_FUHUOANNIU + 1;
    int UIPARTICLE_UI_JIFEIDIAN_FLASH = UIPARTICLE_UI_JIAHAO + 1;
    int UIPARTICLE_UI_JINBIORZUANSHI = UIPARTICLE_UI_JIFEIDIAN_FLASH + 1;
    int UIPARTICLE_UI_JINJIE_JINENG = UIPARTICLE_UI_JINBIORZUANSHI + 1;
    int UIPARTICLE_UI_JINJIE_LIGHT01 = UIPARTICLE_UI_JINJIE_JINENG + 1;
    int UIPARTICLE_UI_JUBAOPEN_YUEKA = UIPARTICLE_UI_JINJIE_LIGHT01 + 1;
    int UIPARTICLE_UI_JUBAOPEN_ZHOUKA = UIPARTICLE_UI_JUBAOPEN_YUEKA + 1;
    int UIPARTICLE_UI_JUESE_JIESUO = UIPARTICLE_UI_JUBAOPEN_ZHOUKA + 1;
    int UIPARTICLE_UI_LIBAO_CHAOZHILIBAO = UIPARTICLE_UI_JUESE_JIESUO + 1;
    int UIPARTICLE_UI_LIBAO_HAOHUALIBAO = UIPARTICLE_UI_LIBAO_CHAOZHILIBAO + 1;
    int UIPARTICLE_UI_LIBAO_XIANGYAOLIBAO = UIPARTICLE_UI_LIBAO_HAOHUALIBAO + 1;
    int UIPARTICLE_UI_LVUP_BUTTON01 = UIPARTICLE_UI_LIBAO_XIANGYAOLIBAO + 1;
    int UIPARTICLE_UI_LVUP_BUTTON02 = UIPARTICLE_UI_LVUP_BUTTON01 + 1;
    int UIPARTICLE_UI_LVUP_JINDUTIAO = UIPARTICLE_UI_LVUP_BUTTON02 + 1;
    int UIPARTICLE_UI_LVUP_LIGHT01 = UIPARTICLE_UI_LVUP_JINDUTIAO + 1;
    int UIPARTICLE_UI_LVUP_SJL = UIPARTICLE_UI_LVUP_LIGHT01 + 1;
    int UIPARTICLE_UI_MAIN_JUQING = UIPARTICLE_UI_LVUP_SJL + 1;
    int UIPARTICLE_UI_MAIN_TIAOZHAN = UIPARTICLE_UI_MAIN_JUQING + 1;
    int UIPARTICLE_UI_MAIN_WUXIAN = UIPARTICLE_UI_MAIN_TIAOZHAN + 1;
    int UIPARTICLE_UI_MAP_EFFECT = UIPARTICLE_UI_MAIN_WUXIAN + 1;
    int UIPARTICLE_UI_MAP_PAO = UIPARTICLE_UI_MAP_EFFECT + 1;
    int UIPARTICLE_UI_MAP_PAO1 = UIPARTICLE_UI_MAP_PAO + 1;
    int UIPARTICLE_UI_QIANDAO_DUIHUAKUANG = UIPARTICLE_UI_MAP_PAO1 + 1;
    int UIPARTICLE_UI_RANKUP_FLASH = UIPARTICLE_UI_QIANDAO_DUIHUAKUANG + 1;
    int UIPARTICLE_UI_SHANGCHENG_BUTTON01 = UIPARTICLE_UI_RANKUP_FLASH + 1;
    int UIPARTICLE_UI_SHENGLI_BUTTON01 = UIPARTICLE_UI_SHANGCHENG_BUTTON01 + 1;
    int UIPARTICLE_UI_SHENGLI_POINT01 = UIPARTICLE_UI_SHENGLI_BUTTON01 + 1;
    int UIPARTICLE_UI_TEACH_FINGER = UIPARTICLE_UI_SHENGLI_POINT01 + 1;
    int UIPARTICLE_UI_TEACH_JIESUAN = UIPARTICLE_UI_TEACH_FINGER + 1;
    int UIPARTICLE_UI_TONGGUANJL_BOOM = UIPARTICLE_UI_TEACH_JIESUAN + 1;
    /**
     * Values 58, 59 and 60 name UI_xunbao1, UI_xunbao10 and UI_xunbao2. Text order puts 10 between
     * 1 and 2, so these indexes are not in numeric order.
     */
    int UIPARTICLE_UI_XUNBAO1 = UIPARTICLE_UI_TONGGUANJL_BOOM + 1;
    int UIPARTICLE_UI_XUNBAO10 = UIPARTICLE_UI_XUNBAO1 + 1;
    int UIPARTICLE_UI_XUNBAO2 = UIPARTICLE_UI_XUNBAO10 + 1;
    int UIPARTICLE_UI_XUNBAO_BUTTON10 = UIPARTICLE_UI_XUNBAO2 + 1;
    int UIPARTICLE_UI_XUNBAO_FRAME = UIPARTICLE_UI_XUNBAO_BUTTON10 + 1;
    /**
     * Value 63, the last of the 64 UI particle entries.
     */
    int UIPARTICLE_UI_ZANTING_CHAOZHILIBAO = UIPARTICLE_UI_XUNBAO_FRAME + 1;

    /**
     * A compile-time constant false. Code that tests it reads the value fixed when that code was
     * compiled, so changing it needs a rebuild of the classes that read it.
     */
    boolean isDebugMode = false;
    /**
     * Each path prefix ends in a slash, so a name from the matching array can be appended directly
     * to form a relative path such as "animation/mapObjects.json".
     */
    String ANIMATION_PATH = "animation/";
    String GAMEPARTICLE_PATH = "gameParticle/";
    String SOUND_PATH = "sound/";
    String SPINE_PATH = "spine/";
    String TEXTUREATLAS_PATH = "textureAtlas/";
    /**
     * The folder name starts with "UIp", unlike "gameParticle/". On case-sensitive file systems
     * this exact casing must match the folder on disk.
     */
    String UIPARTICLE_PATH = "UIparticle/";
}
