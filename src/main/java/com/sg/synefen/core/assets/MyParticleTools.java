/*
 * Registers and loads particle effects from two static tables, one for UI effects and one for
 * in-game effects. Each row gives an effect file name, a maximum count and whether the effect
 * draws additively. The load methods pass each file name to GAssetsManager under the group
 * "uiParticle" or "gameParticle". The init methods parse each row, build a GParticleSystem and
 * record its name in particleMap. Lookups by name, or by index through the PAK_ASSETS name arrays,
 * return null for any name that initParticles never registered.
 */
package com.sg.synefen.core.assets;

import com.sg.synefen.core.exSprite.particle.GParticleSystem;

import java.util.HashMap;

public class MyParticleTools {
	
	/**
	 * Keys and values are the same effect name, so the map only marks which names initParticles
	 * has registered; registering a name again just overwrites its own entry.
	 */
	private static HashMap<String, String> particleMap=new HashMap<String, String>();
	
	/**
	 * Returns null when aName was never passed to initParticles; otherwise it asks GParticleSystem
	 * for the system stored under that name.
	 */
	public static GParticleSystem getParticleSystem(String aName){
		String s=particleMap.get(aName);
		if(s==null){
			return null;
		}
		return GParticleSystem.getGParticleSystem(s);
	}
	
	/**
	 * The index selects a name from PAK_ASSETS.UIPARTICLE_NAME, so an index outside that array
	 * throws ArrayIndexOutOfBoundsException before any lookup; a name that was never initialised
	 * yields null.
	 */
	public static GParticleSystem getUIp(int itemid){
		String aName=PAK_ASSETS.UIPARTICLE_NAME[itemid];
		return  getParticleSystem(aName);
	}
	
	/**
	 * Works like getUIp but indexes PAK_ASSETS.GAMEPARTICLE_NAME, which is a separate array from
	 * this class's private table of the same name.
	 */
	public static GParticleSystem getGAp(int itemid){
		String aName=PAK_ASSETS.GAMEPARTICLE_NAME[itemid];
		return  getParticleSystem(aName);
	}
	
	/**
	 * Records the name first, then builds the system with max and the UI flag and sets its
	 * additive group. The instance is not kept here; getParticleSystem reaches it later only by
	 * name through GParticleSystem.getGParticleSystem.
	 */
	public static void initParticles(String particleName,int max,boolean isAdditive,boolean isUIparticle){
		particleMap.put(particleName, particleName);
		GParticleSystem ps = new GParticleSystem(particleName, max, isUIparticle);
		ps.setToAdditiveGroup(isAdditive);
	}
	
	/**
	 * Each row is {file name, maximum count as decimal text, "yes" or "no" for additive drawing}.
	 * Both initUIparticle and loadUIParticle walk this table, so a row added here is both loaded
	 * and initialised.
	 */
	private  static String[][] UIPARTICLE = {
		{"UI_map_effect.px","1","yes"},
		{"ui_teach_finger.px","1","no"},
		{"UI_button_kefu.px","1","yes"},
		{"bombstar.px","20","yes"},
		{"PK_FaGuang.px","1","yes"},
		{"Orangepointappear.px","1","no"},
		{"mapsuo1.px","1","yes"},
		{"mapsuo2.px","1","yes"},
		{"ui_daditu_effect005.px","1","yes"},
		{"ChengJiu_JieSsuo.px","1","yes"}, //成就解锁
		{"UI_jinbiORzuanshi.px","1","yes"},//获得金币或钻石衍化
		{"UI_jiahao.px","3","no"},//UI中加号闪小光点
		{"UI_button_renwu.px","1","yes"},//主界面任务按钮
		{"UI_button_xunbao.px","1","no"},//主界面寻宝按钮
		{"UI_button_shangdian.px","1","no"},//主界面商店按钮
		{"UI_button_jubaopen.px","1","yes"},//聚宝盆按钮
		{"UI_button_mibao.px","1","yes"},
		{"UI_libao_haohualibao.px","1","no"},//豪华礼包轨迹
		{"UI_libao_chaozhilibao.px","1","no"},//超值礼包轨迹
		{"UI_libao_xiangyaolibao.px","1","no"},
		{"UI_buyprop_haohualibao.px","1","yes"},//豪华礼包面板
		{"UI_buyprop_chaozhilibao.px","1","yes"},//超值礼包面板
		{"UI_buyprop_goumai.px","1","yes"},//按钮上购买闪光
		{"UI_buyprop.px","1","yes"},
		{"UI_button_begin.px","1","yes"}, //开始界面尘埃
		{"ui_main_juqing.px","1","yes"},
		{"ui_main_tiaozhan.px","1","yes"},
		{"ui_main_wuxian.px","1","yes"},
		{"UI_juese_jiesuo.px","1","yes"},  //角色界面解锁
		{"UI_JinJie_JiNeng.px","1","yes"}, //进阶界面技能界面小亮光
		{"UI_lVUP_button01.px","1","no"},  //猛将界面升级按钮轨迹
		{"UI_jinjie_light01.px","1","no"},  //猛将界面升级按钮闪烁
		{"UI_LVUP_jindutiao.px","1","yes"}, //猛将界面进度条粒子
		{"UI_lVUP_button02.px","1","no"},   //猛将界面一键强化轨迹
		{"UI_LVUP_light01.px","1","yes"},
		{"UI_lVUP_SJL.px","1","no"},	//猛将界面升级成功旋涡粒子
		{"UI_shangcheng_button01.px","1","no"},
		{"UI_teach_jiesuan.px","1","yes"},
		
		{"UI_jubaopen_zhouka.px","1","yes"},  //周卡光效
		{"UI_jubaopen_yueka.px","1","yes"},  //月卡光效
		{"UI_fabao_bglight.px","1","yes"},  //寻宝光效
		{"UI_xunbao1.px","1","yes"},  //单次寻宝光效
		{"UI_xunbao2.px","1","yes"},  //十次寻宝光效
		{"UI_xunbao_button10.px","1","no"},  //十次寻宝轨迹
		{"UI_xunbao_frame.px","1","yes"},   //寻宝框
		{"UI_xunbao10.px","1","yes"},   //十连抽闪光
		{"UI_box_open1.px","1","yes"},   //宝箱打开发光
		{"UI_rankup_flash.px","1","yes"}, //排行闪烁
		{"UI_qiandao_duihuakuang.px","1","yes"},
		{"UI_map_pao.px","1","no"},  //地图下的跑跑
		{"UI_map_pao1.px","1","yes"},
		{"UI_chongwudan01.px","1","yes"},  //宠物蛋1
		{"UI_chongwudan02.px","1","yes"},  //宠物蛋2
		{"UI_chongwu_bg.px","1","no"},  //宠物面板背景
		{"UI_dexing.px","1","yes"},  //胜利界面得星
		{"UI_shengli_button01.px","1","no"},  //胜利界面按钮1
		{"UI_shengli_point01.px","1","yes"},  //胜利界面
		{"UI_box_open.px","1","yes"},  //宝箱打开
		{"UI_tongguanJL_boom.px","1","yes"},  
		{"UI_FuHuoAnNiu.px","1","yes"},  
		{"UI_zanting_chaozhilibao.px","1","no"},  
		{"UI_jifeidian_flash.px","1","yes"}, 
		{"UI_button_libao.px","1","yes"}	
	};
	
	/**
	 * Builds every UI row with the UI flag set to true. For example, {"bombstar.px","20","yes"}
	 * gives max 20 and additive true, while any third column other than the exact string "yes"
	 * gives false. A non-numeric count throws NumberFormatException and stops the loop, leaving
	 * the later rows unregistered.
	 */
	public  static void initUIparticle(){
		for (int i = 0; i < UIPARTICLE.length; i++) {
			int max=Integer.parseInt(UIPARTICLE[i][1]);
			boolean isAdditive=UIPARTICLE[i][2].equals("yes");
			initParticles(UIPARTICLE[i][0], max, isAdditive,true);
		}
	}
	
	/**
	 * Queues every UI file under the "uiParticle" group, reading only the file-name column.
	 */
	public static void loadUIParticle(){
		for (int i = 0; i < UIPARTICLE.length; i++) {
			GAssetsManager.loadParticleEffectAsTextureAtlas(UIPARTICLE[i][0],"uiParticle");
		}	
	}
	
	/**
	 * Uses the same three-column layout as UIPARTICLE, for in-game effects; the trailing comma
	 * after the last row is legal in a Java array initialiser.
	 */
	private final static String[][] GAMEPARTICLE_NAME={
		{"anniu_baodai.px","1","no"},
		{"anniu_dunpai.px","1","no"},
		{"anniu_ruyi.px","1","no"},
		{"anniu_chaojijuren.px","1","no"},
		{"anniu_molichongci.px","1","no"},
		
		{"beidongjineng.px","2","yes"},
		{"bgpoint.px","1","yes"},
		{"big2S.px","1","yes"},
		{"big2S_Red.px","1","yes"},
		{"big2x15.px","1","yes"},
		{"big2x15_RED.px","1","yes"},
		{"big2x2.px","1","yes"},
		{"big2x2_RED.px","1","yes"},
		{"bossbeijizhong.px","1","yes"},
		{"bossdeath.px","1","yes"},
		{"bossfangjineng.px","1","yes"},
		{"Bossguanka_Chidaoju_dawa.px","3","no"},
		{"Bossguanka_Chidaoju_shejing.px","3","no"},
		{"Bossguanka_Chidaoju_xiaohudie.px","3","no"},
		{"Bossguanka_Chidaoju_xiaojingang.px","3","no"},
		{"Bossguanka_Chidaoju_xiezi.px","3","no"},
		{"bossjisha2.px","1","no"},
		{"bossskill033.px","1","yes"},
		{"coinDisappear.px","60","yes"},
		{"countdown.px","1","no"},
		{"dandelion.px","1","yes"},
		{"daoju1.px","10","yes"},
		{"dianshiCJ.px","1","yes"},
		{"fly.px","1","yes"},
		{"flyS.px","1","yes"},
		{"flyx15.px","1","yes"},
		{"flyx2.px","1","yes"},
		{"get1k.px","5","no"},
		{"guankashengli1.px","1","yes"},
		{"guankashengli2.px","1","no"},
		{"jingji_beiji.px","1","yes"},
		{"jingji_gongji.px","1","yes"},
		{"jump2.px","2","yes"},
		{"Luzhang_huoquan.px","1","yes"},
		{"magnet.px","1","yes"},
		{"magnetS.px","1","yes"},
		{"missileFire.px","10","yes"},
		{"misslieLine.px","10","yes"},
		
		{"moveFog.px","2","yes"},  //雨雾
		{"neon.px","1","yes"},
		{"paopao.px","10","yes"},
		{"sakura.px","1","yes"},
		{"shield.px","1","yes"},
		{"shieldClear.px","1","yes"},
		{"shieldS.px","1","yes"},
		{"shieldx15.px","1","yes"},
		{"shieldx2.px","1","yes"},
		{"space.px","1","yes"},
		{"space1.px","1","no"},
		{"space_BLUE.px","1","yes"},
		{"speed.px","1","no"},
		{"speedLine.px","1","yes"},
		
		{"tread.px","20","yes"},
		{"treadBig.px","10","yes"},
		{"UI_JieMianXiuGai_BaoXiang.px","1","yes"},
		{"UI_JieMianXiuGai_JianTou.px","3","yes"},
		{"ui_missiontext.px","3","yes"},
		{"UI_mubiaofenshu.px","1","yes"},
		{"UI_zhuahuobaoxiang.px","1","yes"},
		
		{"Ultramanchidaojv.px","10","yes"},
		
		{"vehicle2air.px","1","yes"},
		{"vehicleair1.px","1","yes"},
		{"vehicleair3.px","1","yes"},
		
		{"yancong_smoke.px","1","no"},
		{"yancong_smoke2.px","20","no"},
		{"yxz_3xing.px","1","no"},
	};
	
	/**
	 * Builds every game row with the UI flag set to false. For example,
	 * {"coinDisappear.px","60","yes"} gives max 60 and additive, and
	 * {"yancong_smoke2.px","20","no"} gives max 20, not additive.
	 */
	public static void initGAMEparticle(){
		for (int i = 0; i < GAMEPARTICLE_NAME.length; i++) {
			int max=Integer.parseInt(GAMEPARTICLE_NAME[i][1]);
			boolean isAdditive=GAMEPARTICLE_NAME[i][2].equals("yes");
			initParticles(GAMEPARTICLE_NAME[i][0], max, isAdditive, false);
		}
		
	}

	/**
	 * Queues every game file under the "gameParticle" group, again reading only the file-name
	 * column.
	 */
	public static void loadGAParticle() {
		for (int i = 0; i < GAMEPARTICLE_NAME.length; i++) {
			GAssetsManager.loadParticleEffectAsTextureAtlas(
					GAMEPARTICLE_NAME[i][0],"gameParticle");
		}
	}
}
