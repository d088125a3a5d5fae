package app.util;

public interface Reloadable {

    /**
     * 获取该项的长度
     * @return 长度
     */
    int getSize();

    /**
     * 重新加载
     */
    void refresh();


    final class Defaults {
        /**
         * 默认实现为空
         * @param target  目标
         */
        public static void reset(Reloadable target) {

        }
    }
}
