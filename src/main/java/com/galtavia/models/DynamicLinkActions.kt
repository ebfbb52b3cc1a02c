/*
 * Enum of link actions, with NONE meaning no action.
 */
package com.galtavia.models

enum class DynamicLinkActions { NONE, PRIVILEGE_CATEGORIE }
