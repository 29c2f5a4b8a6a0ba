/*
 * Counts progress toward in-run tasks in one int slot per TaskType and answers whether a target is
 * met. Both exchange methods translate between a TaskType and its slot number, setNum and getNum
 * go through that slot, and isFinished compares the slot against a target. Slot numbers follow the
 * switch tables, not enum order: superhulu is declared second but uses slot 15.
 */
package com.sg.synefen.gameLogic.data.game;

public class MyJudgeTask {
    /**
     * Sized by the enum's constant count, sixteen, which matches slots 0 to 15 in exchange. A new
     * TaskType needs a case in both exchange methods, or it falls to slot 0 and shares hulu's
     * counter.
     */
    private int[] taskNum=new int[TaskType.values().length];
    public static byte exchange(TaskType type){
        byte temp=0;
        switch (type){
            case hulu:temp= 0; break;
            case tongbi:temp= 1; break;
            case shaguai:temp= 2; break;
            case boss:temp= 3; break;
            case biaoxianfen:temp= 4; break;
            case juli:temp= 5; break;
            case great:temp= 6; break;
            case duodaodan:temp= 7; break;
            case chuanhuoquan:temp= 8; break;
            case yinbi:temp= 9; break;
            case jinbi:temp= 10; break;
            case perfect:temp= 11; break;
            case bonus:temp= 12; break;
            case block:temp= 13; break;
            case flyCoin:temp= 14; break;
            case superhulu:temp= 15; break;
        }
        return temp;
    }
    /**
     * Inverse of the other exchange; any byte outside 0 to 15 returns null.
     */
    public static TaskType exchange(byte type){
        TaskType taskType = null;
        switch (type){
            case 0:taskType= TaskType.hulu; break;
            case 1:taskType= TaskType.tongbi; break;
            case 2:taskType= TaskType.shaguai; break;
            case 3:taskType= TaskType.boss; break;
            case 4:taskType= TaskType.biaoxianfen; break;
            case 5:taskType= TaskType.juli; break;
            case 6:taskType= TaskType.great; break;
            case 7:taskType= TaskType.duodaodan; break;
            case 8:taskType= TaskType.chuanhuoquan; break;
            case 9:taskType= TaskType.yinbi; break;
            case 10:taskType= TaskType.jinbi; break;
            case 11:taskType= TaskType.perfect; break;
            case 12:taskType= TaskType.bonus; break;
            case 13:taskType= TaskType.block; break;
            case 14:taskType= TaskType.flyCoin; break;
            case 15:taskType= TaskType.superhulu; break;

        }
        return taskType;
    }
    /**
     * Most tasks accumulate, so calls with 3 and then 4 leave 7. Score and distance overwrite
     * instead, so 500 then 300 leaves 300.
     */
    public void setNum(TaskType task,int num){
        switch (task){
            case hulu:
            case tongbi:
            case shaguai:
            case boss:
            case duodaodan:
            case yinbi:
            case jinbi:
            case chuanhuoquan:
            case great:
            case perfect:
            case bonus:
            case block:
            case flyCoin:
            case superhulu:
                taskNum[exchange(task)]+=num;
                break;
            case biaoxianfen:
            case juli:
                taskNum[exchange(task)]=num;
                break;
        }
    }
    /**
     * Returns zero for any task never set, because a new int array starts zeroed; main prints this
     * for hulu.
     */
    public int getNum(TaskType task){
        return taskNum[exchange(task)];
    }

    public static void main(String[] args) {
        MyJudgeTask judgeTask=new MyJudgeTask();
        System.out.println(judgeTask.getNum(TaskType.hulu));
    }
    /**
     * Met when the count reaches or exceeds num, so a count of 5 against a target of 5 returns
     * true.
     */
    public boolean isFinished(TaskType type,int num){
        return taskNum[exchange(type)]>=num;
    }

    /**
     * Each constant pairs a display phrase in info with a unit suffix in company; boss has an
     * empty unit.
     */
    public enum TaskType {
        hulu("收集葫芦","个"),superhulu("收集超级葫芦","个"),jinbi("收集金币","个"),yinbi("收集银币","个"),
        tongbi("收集铜币","个"),shaguai("踩怪","个"),boss("击败首领",""),
        biaoxianfen("分数到达","分"),juli("跑过","米"),great("打出","个真棒"),duodaodan("躲避飞剑","个"),chuanhuoquan
        ("穿越火圈","个"),perfect("打出","个完美"),bonus("获得连击","次"),block("摧毁黄色方块","个"),
        flyCoin("收集飞币","个");

        public String info, company;

        private TaskType(String info, String compony) {
            this.info = info;
            this.company = compony;
        }

        public String getInfo() {
            return info;
        }

        public String getCompany() {
            return company;
        }
    }
}
