package com.calmenex.animeista;

/**
 * Константы конфигурации сборки приложения.
 */
public final class BuildConfig {
  /**
   * Название пакета приложения.
   */
  public static final String APPLICATION_ID = "com.calmenex.animeista";
  /**
   * Тип сборки (например, {@code debug} или {@code release}).
   */
  public static final String BUILD_TYPE = "release";
  /**
   * Содержит true, если текущая сборка является debug сборкой, в противном случае - false.
   */
  public static final boolean DEBUG = false;
  /**
   * Код версии приложения.
   */
  public static final int VERSION_CODE = 101;
  /**
   * Наименование версии приложения.
   */
  public static final String VERSION_NAME = "2.5.0";
}
