-- Registro de los cortes ya procesados por el extractor
CREATE DATABASE IF NOT EXISTS corasa;
CREATE TABLE IF NOT EXISTS corasa.procesados (folio_fac VARCHAR(30));
