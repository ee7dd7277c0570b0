package com.qq.e.comm.util;

public class AdError {

  public int nmnmnmnnmnNnmm;
  public String nmmnnnnNnmnNm;

  public AdError() {
  }

  public AdError(int errorCode, String errorMsg) {
    this.nmnmnmnnmnNnmm = errorCode;
    this.nmmnnnnNnmnNm = errorMsg;
  }

  public int getErrorCode() {
    return nmnmnmnnmnNnmm;
  }

  public String getErrorMsg() {
    return nmmnnnnNnmnNm;
  }
}
