package cn.uc.paysdk.common.utils;

public class VersionUtil {

    /**
     * Compares dotted versions part by part as numbers; a missing or empty part counts 0, so "" is
     * below any version.
     *
     * @return above 0 when a is newer than b, 0 when equal, below 0 when older
     */
    public static int versionCompare(String a, String b) {
        String[] partsA = a.trim().split("\\.");
        String[] partsB = b.trim().split("\\.");
        for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
            int partA = i < partsA.length && !partsA[i].isEmpty() ? Integer.parseInt(partsA[i]) : 0;
            int partB = i < partsB.length && !partsB[i].isEmpty() ? Integer.parseInt(partsB[i]) : 0;
            if (partA != partB) {
                return partA > partB ? 1 : -1;
            }
        }
        return 0;
    }
}
