/*
 * Runs the system ping command for one host and returns its standard output as text, one line per
 * output line. The command is built only from options set to positive values. On failure it
 * returns whatever output was read, possibly an empty string.
 */
package com.dalveren.sc.netdiagnosis.core.task;

import androidx.annotation.WorkerThread;

import com.dalveren.sc.netdiagnosis.core.util.Logger2;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class PingTask {

  public final String host;

  public final int count;
  public final int packetSize;
  public final int ttl;
  public final int deadline;

  public PingTask(String host, int count, int packetSize, int ttl, int deadline) {
    this.host = host;
    this.count = count;
    this.packetSize = packetSize;
    this.ttl = ttl;
    this.deadline = deadline;
  }

  @WorkerThread
  public String execute() {
    String cmd = buildCommand();
    Logger2.debug("Ping.execute: " + cmd);
    StringBuilder pingBuilder = new StringBuilder();
    Process process = null;
    BufferedReader bufferedReader = null;
    try {
      // Runtime.exec(String) splits the command on whitespace, so each option and the host become
      // separate arguments.
      process = Runtime.getRuntime().exec(cmd);
      bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
      String line = bufferedReader.readLine();
      while (line != null) {
        pingBuilder.append(line).append("\n");
        line = bufferedReader.readLine();
      }
      process.waitFor();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (bufferedReader != null) {
          bufferedReader.close();
        }
        if (process != null) {
          // destroy runs after success as well, releasing the process in every case.
          process.destroy();
        }
      } catch (Exception e) {
      }
    }
    Logger2.debug("Ping.result: " + pingBuilder);
    return pingBuilder.toString();
  }

  public final String buildCommand() {
    // With count 4, packetSize 0, ttl 64, deadline 5 and host h, this builds "ping -c 4 -t 64 -w 5
    // h"; zero or negative values omit their option.
    StringBuilder builder = new StringBuilder("ping");
    if (count > 0) {
      builder.append(" -c ").append(count);
    }
    if (packetSize > 0) {
      builder.append(" -s ").append(packetSize);
    }
    if (ttl > 0) {
      builder.append(" -t ").append(ttl);
    }
    if (deadline > 0) {
      builder.append(" -w ").append(deadline);
    }
    builder.append(" ").append(host);
    return builder.toString();
  }

}
