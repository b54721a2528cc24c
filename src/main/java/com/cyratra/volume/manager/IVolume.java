/*
 * One volume backend: sets and reads a UI step, reports its maximum step and the Contents key under
 * which VolumeControlManager registers it. The tables map a UI step 0..30 to a board level for each
 * R818 version: the ones without _39 stay within 0..60 (R818AudioCtrl clamps to that and
 * multiplies by 8), the _39 ones within 0..500 (sent as they are).
 */
package com.cyratra.volume.manager;

public interface IVolume {

    // 房间一音量映射表
    int[] r818Area1AndroidVolume_7 = {0, 1, 2, 3, 4, 6, 7, 8, 9, 11, 12, 13, 14, 16, 17, 18, 19, 20, 22, 23, 24, 25, 27, 28, 29, 30, 32, 33, 34, 35, 37};
    int[] r818Area1AndroidVolume_8 = {0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30, 32, 34, 36, 38, 40, 42, 44, 46, 48, 50, 52, 54, 56, 58, 60};
    int[] r818Area1AndroidVolume_7_6203 = {0, 1, 2, 3, 4, 6, 7, 8, 9, 10, 12, 13, 14, 15, 16, 18, 19, 20, 21, 22, 24, 25, 26, 27, 28, 30, 31, 32, 33, 34, 36};
    int[] r818Area1AndroidVolume_8_6203 = {0, 1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 21, 23, 25, 27, 29, 30, 32, 34, 36, 38, 40, 42, 44, 46, 48, 50, 52, 54, 56, 58};
    int[] r818Area1AndroidVolume_39_7 = {0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 130, 140, 150, 160, 170, 180, 190, 200, 210, 220, 230, 240, 250, 260, 270, 280, 290, 300};
    int[] r818Area1AndroidVolume_39_8 = {0, 17, 33, 50, 67, 83, 100, 117, 133, 150, 167, 183, 200, 217, 233, 250, 267, 283, 300, 317, 333, 350, 367, 383, 400, 417, 433, 450, 467, 483, 500};

    // 房间二音量映射表
    int[] r818Area2AndroidVolume_7 = {0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 14, 15, 16, 17, 18, 19, 21, 22, 23, 24, 25, 26, 28, 29, 30, 31, 32, 33, 35};
    int[] r818Area2AndroidVolume_8 = {0, 1, 3, 5, 7, 9, 11, 13, 14, 16, 18, 20, 22, 24, 26, 28, 29, 31, 33, 35, 37, 39, 41, 42, 44, 46, 48, 50, 52, 54, 56};
    int[] r818Area2AndroidVolume_8_6203 = {0, 1, 3, 5, 7, 9, 10, 12, 14, 16, 18, 19, 21, 23, 25, 27, 28, 30, 32, 34, 36, 37, 39, 41, 43, 45, 46, 48, 50, 52, 54};
    int[] r818Area2AndroidVolume_39_7 = {0, 9, 19, 29, 38, 48, 58, 67, 77, 87, 96, 106, 116, 125, 135, 145, 154, 164, 174, 183, 193, 203, 212, 222, 232, 241, 251, 261, 270, 280, 290};
    int[] r818Area2AndroidVolume_39_8 = {0, 16, 32, 48, 64, 80, 96, 112, 128, 144, 160, 176, 192, 208, 224, 240, 256, 272, 288, 304, 320, 336, 352, 368, 384, 400, 416, 432, 448, 464, 480};

    public void setVolume(int value);
    public int getVolume();
    public int getMaxVolume();
    public String getValue();
}
