/*
 * Reads Linux pseudo-files to report CPU and memory facts: the hardware name from /proc/cpuinfo,
 * the maximum frequency of cpu0 from cpufreq, and total memory from /proc/meminfo. Each method
 * opens its own file, catches read errors, logs them, and falls back to null, 0 or "0".
 */
package app.util;

import logging.Logger;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class CpuInfo {

  /**
   * 返回 CPU 硬件型号
   */
  public static String getHardware() {
    String hardware = null;
    FileReader fr = null;
    BufferedReader br = null;

    try {
      fr = new FileReader("/proc/cpuinfo");
      if (fr != null) {
        br = new BufferedReader(fr);
        if (br != null) {
          // Each line of /proc/cpuinfo is split once at a colon plus whitespace. The "Hardware"
          // entry is preferred; otherwise "Processor" or "model name" is used.
          // For "Processor : AArch64" the result is "AArch64".
          String line;
          while ((line = br.readLine()) != null) {
            String[] array = line.split(":\\s+", 2);
            if (array.length < 2) {
              continue;
            }
            String key = array[0].trim();
            if (key.equals("Hardware")) {
              hardware = array[1];
              break;
            }
            // Only the first Processor or model name value is kept because hardware is no longer
            // null afterwards; a later Hardware line still replaces it and stops the loop.
            if (hardware == null && (key.equals("Processor") || key.equals("model name"))) {
              hardware = array[1];
            }
          }
        }
      }
    } catch (FileNotFoundException e) {
      Logger.warn(e);
    } catch (IOException e) {
      Logger.warn(e);
    } finally {
      if (fr != null) {
        try {
          fr.close();
        } catch (IOException e) {
          Logger.error(e);
        }
      }
      if (br != null) {
        try {
          br.close();
        } catch (IOException e) {
          Logger.error(e);
        }
      }
    }
    // Null when the file can't be read or none of the three keys appears.
    return hardware;
  }

  /**
   * 通过读取系统文件 cpuinfo_max_freq 的第一行来获取相应的 cpu频率
   */
  public static int getMaxCpuFreq() {

    int maxCpuFreq = 0; // 系统支持的 cpu最大频率
    BufferedReader bufReader = null;
    FileReader fReader = null;
    try {
      fReader = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
      if (fReader != null) {
        bufReader = new BufferedReader(fReader);
        if (bufReader != null) {
          // The file holds one number in kHz, such as "2841600"; a missing line or non-numeric
          // text throws, is caught below, and leaves the result 0.
          maxCpuFreq = Integer.parseInt(bufReader.readLine().trim());
        }
      }
    } catch (FileNotFoundException e) {
      Logger.warn(e);
    } catch (Exception e) {
      Logger.warn(e);
    } finally {
      if (fReader != null) {
        try {
          fReader.close();
        } catch (IOException e) {
          Logger.error(e);
        }
      }

      if (bufReader != null) {
        try {
          bufReader.close();
        } catch (IOException e) {
          Logger.error(e);
        }
      }
    }

    return maxCpuFreq;
  }

  /**
   * 返回内存总量，单位 MB
   */
  public static String getTotalMemory() {
    String path = "/proc/meminfo";
    String memTotal = null;
    BufferedReader br = null;
    try {
      FileReader fReader = new FileReader(path);
      br = new BufferedReader(fReader, 8192);
      String content = br.readLine();
      // Only the first line is read, expected as "MemTotal: 3902420 kB", so the second token is
      // the size in kB.
      String[] arrayOfString = content.split("\\s+");
      memTotal = arrayOfString[1];
      br.close();
    } catch (Exception e) {
      Logger.warn(e);
    }
    // Rounds kB up to whole MB: 3902420 / 1024 = 3810.96, giving "3811"; a failed read gives "0".
    int min = memTotal != null
        ? (int) Math.ceil(new Float(Float.valueOf(memTotal).floatValue() / 1024.0F).doubleValue())
        : 0;
    return String.valueOf(min);
  }
}
