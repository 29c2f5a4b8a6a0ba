package com.sg.synefen.gameLogic.data.record;

import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.data.game.TargetType;

/**
 * 成就
 */
public class MyAchievement {

    /**
     * The only field with a setter; it starts false and is set once the reward is claimed.
     */
    boolean isGet;//是否领取完成

    // id
    int id;
    // 奖励类型（多类型）
    MyReward.reward rewardType;
    // 奖励数量
    int rewardNum;
    // 目标类型
    TargetType targetType;
    // 目标数量
    int targetNum;

    String info;

    /**
     * 是否已经领取
     */
    public boolean isGet() {
        return isGet;
    }

    public void setGet(boolean isGet) {
        this.isGet = isGet;
    }

    /**
     * 获得id
     */
    public int getId() {
        return id;
    }

    /**
     * 获得奖励类型
     */
    public MyReward.reward getRewardType() {
        return rewardType;
    }

    /**
     * 获得奖励数量
     */
    public int getRewardNum() {
        return rewardNum;
    }

    /**
     * 获得目标类型
     */
    public TargetType getTargetType() {
        return targetType;
    }

    /**
     * 获得目标数量
     */
    public int getTargetNum() {
        return targetNum;
    }

    /**
     * 获得成就描述
     */
    public String getInfo() {
        return info;
    }

    /**
     * Stores the values as given; the target parameter becomes targetNum. Fields are
     * package-private, so classes in this package can also set them.
     */
    public MyAchievement(int id, MyReward.reward rewardType, int rewardNum,
                         TargetType targetType, int target, String info) {
        this.id = id;
        this.rewardType = rewardType;
        this.rewardNum = rewardNum;
        this.targetType = targetType;
        this.targetNum = target;
        this.info = info;
    }
}
