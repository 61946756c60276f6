package com.dalveren.shopeetracker.api;

import com.google.gson.JsonElement;

import fm.d_2;

import il.g0_2;
import il.i0_2;

import im.a;
import im.e_2;
import im.h_2;
import im.m_2;
import im.v_2;

/**
 * The path is given per call. The two send overloads differ only in their body type: a JsonElement
 * or a g0_2.
 */
public interface SendEventAPI {

  @e_2 d_2<i0_2> sendGet(@v_2 String path);

  @m_2 d_2<i0_2> send(@v_2 String path, @h_2("X-SPC-DF") String df,
      @a JsonElement jsonElement);

  @m_2 d_2<i0_2> send(@v_2 String path, @h_2("X-SPC-DF") String df,
      @a g0_2 requestBody);

}
