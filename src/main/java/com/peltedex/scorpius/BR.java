/*
 * Assigns each data-binding variable name its own int id. The ids run from 0 to 42 with no gaps or
 * repeats, in the alphabetical order of the names. Binding code then refers to a variable by this
 * number rather than by its name.
 */
package com.peltedex.scorpius;

/**
 * A data binding layer class to access the various variables and layouts in the project
 */
public class BR {
  /**
   * _all holds id 0. Every other constant follows in sorted name order, one apart, so a name's
   * position in the list gives its id: for example accessibility is 1 and viewModel, the last, is
   * 42.
   */
  public static final int _all = 0;
  public static final int accessibility = 1;
  public static final int advanceFrequencyValue = 2;
  public static final int advanceGainValue = 3;
  public static final int advanceQRatioValue = 4;
  public static final int bandInfoValue = 5;
  public static final int boomProfileNoiseGateAdapter = 6;
  public static final int boomProfileNoiseGateViewModel = 7;
  public static final int brightnessValue = 8;
  public static final int description = 9;
  public static final int frequencyRange = 10;
  public static final int frequencyValue = 11;
  public static final int gainRange = 12;
  public static final int gainValue = 13;
  public static final int homeDetailsList = 14;
  public static final int inputGainValue = 15;
  public static final int internalProfileNoiseGateAdapter = 16;
  public static final int internalProfileNoiseGateViewModel = 17;
  public static final int isNewProfile = 18;
  public static final int isProcessing = 19;
  public static final int item = 20;
  public static final int itemClickListener = 21;
  public static final int itemName = 22;
  public static final int languageAdapter = 23;
  public static final int languageItemViewModel = 24;
  public static final int languageList = 25;
  public static final int languageViewModel = 26;
  public static final int model = 27;
  public static final int noiseGateDescriptionList = 28;
  public static final int noiseGateList = 29;
  public static final int onClickListener = 30;
  public static final int onItemClick = 31;
  public static final int parentChildLyt = 32;
  public static final int playSyncAdapter = 33;
  public static final int playSyncItemList = 34;
  public static final int playSyncItemViewModel = 35;
  public static final int playSyncViewModel = 36;
  public static final int position = 37;
  public static final int profile = 38;
  public static final int qFactorRange = 39;
  public static final int saturationValue = 40;
  public static final int title = 41;
  /**
   * As the highest id, viewModel marks the top of the range. Any new name placed into sorted order
   * would change the numbers of the names after it.
   */
  public static final int viewModel = 42;
}
